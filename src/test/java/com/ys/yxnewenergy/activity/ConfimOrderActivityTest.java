/*
 * Tests the order confirmation screen, opened with the extras CarDetailActivity2 sends, through
 * the coupon popup, the pay-method check and the WeChat pay round trip. Without WeChat installed,
 * a pay attempt ends in a delayed "支付失败" toast. installWeChat registers a com.tencent.mm package
 * whose signature and metadata match what the OpenSDK expects, so the pay request goes out as an
 * intent to that package. weChatAnswer builds the reply that starts WXPayEntryActivity. The result
 * reaches the order screen later, so awaitLaterToast moves the main looper clock forward until the
 * toast appears.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.tap;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.wxapi.WXPayEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ConfimOrderActivityTest {

    /**
     * Holds the server that loggedIn started; open uses its url() to build the car image address.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.loggedIn();
    }

    /** As CarDetailActivity2 starts it: car 1, spec 标准续航版 (sku 11), store 深圳福田体验店, deposit 2000. */
    private ConfimOrderActivity open(boolean fullBuy) {
        // carprice is passed already formatted and is shown as given. djmoney is the deposit that
        // becomes the payable total. isFullBuy picks the 全款 or 贷款 label.
        Intent intent = new Intent().putExtra("store_id", "1").putExtra("isFullBuy", fullBuy).putExtra("goods_id", "1")
                .putExtra("sku_price_id", "11").putExtra("img", server.url() + "/img/goods1.png").putExtra("carprice", "97,469.00")
                .putExtra("cartype", "标准续航版").putExtra("title", "启程E1").putExtra("desc", "城市配送微面").putExtra("djmoney", "2000");
        return Robolectric.buildActivity(ConfimOrderActivity.class, intent).setup().get();
    }

    private static String shown(ConfimOrderActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lets the clock run until the delayed pay result shows its toast. */
    private static void awaitLaterToast(String toast) {
        await(() -> {
            // Each poll moves the main looper's clock forward by 100 ms, so delayed posts run
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** WeChat as a phone has it: its package, signed with the certificate the OpenSDK checks it against. */
    private static void installWeChat() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class")) {
            // Copies the OpenSDK class file byte by byte until read() returns -1.
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
        }
        // ISO_8859_1 turns each byte into exactly one char, so the regex scans the raw bytes. It
        // takes the first run of at least 1000 hex digits that begins with "308".
        Matcher cert = Pattern.compile("308[0-9a-f]{1000,}").matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        // Fails early if the class holds no such run, rather than failing later in an unclear
        // signature check.
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Signature(String) takes a hex string, so the matched run is used directly as the
        // package's certificate.
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // The version is set to the SDK's own Build.SDK_INT, together with the pay entry class
        // name that an installed WeChat declares.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // Registers the package with Robolectric's package manager, so lookups for com.tencent.mm
        // find it from now on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to the pay request, as it starts the app's WXPayEntryActivity. */
    private static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes errCode and the other response fields into the extras; -2 is used below
        // for a cancel and 0 for a success.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra(ConstantsAPI.CONTENT, content).putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void couponComesOffTheDepositAndWithoutWeChatItStaysUnpaid() {
        ConfimOrderActivity activity = open(true);
        View decor = activity.getWindow().getDecorView();
        assertEquals("启程E1", shown(activity, R.id.orderTitle));
        assertEquals("城市配送微面", shown(activity, R.id.orderDesc));
        assertEquals("车型：标准续航版", shown(activity, R.id.orderCarType));
        // The price and the deposit are shown as passed in.
        assertEquals("总价：￥97,469.00", shown(activity, R.id.orderCarPrice));
        assertEquals("¥2000", shown(activity, R.id.orderDJ));
        assertEquals("全款", shown(activity, R.id.orderBuyType));
        // With no coupon the total equals the 2000 deposit, and the pay button repeats that
        // amount.
        assertEquals("合计:2000", shown(activity, R.id.orderAllCost));
        assertEquals("确认支付¥2000", shown(activity, R.id.orderBtn));

        click(activity, R.id.orderDistantRe);
        assertEquals("优惠券", text(decor, R.id.title));
        RecyclerView coupons = decor.findViewById(R.id.pop_recy);
        // The coupons load asynchronously into the popup, so the test waits until all three rows
        // are bound.
        await(() -> coupons.getAdapter().getItemCount() == 3);
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date());
        // A coupon's validity begins today, in yyyy.MM.dd format.
        assertTrue(text(coupons.findViewHolderForAdapterPosition(1).itemView, R.id.item_during).startsWith("有效期:" + today + "-"));
        tap(decor, "确定");
        // Confirming with no coupon selected is refused.
        awaitToast("请先选择优惠券");
        tap(decor, "20000");
        // A 20000 coupon is refused because it is larger than the 2000 deposit.
        awaitToast("抵扣金额不能大于定金");
        tap(decor, "1000");
        tap(decor, "确定");
        // Confirming a valid coupon removes the popup's list from the window.
        assertNull(decor.findViewById(R.id.pop_recy));
        assertEquals("-¥1000", shown(activity, R.id.orderDistantTv));
        // 2000 minus the 1000 coupon gives a total of 1000, and the button shows the same amount.
        assertEquals("合计:1000", shown(activity, R.id.orderAllCost));
        assertEquals("确认支付¥1000", shown(activity, R.id.orderBtn));

        click(activity, R.id.orderBtn);
        // A pay method must be ticked first.
        awaitToast("请先选择支付方式");
        click(activity, R.id.orderCheck);
        click(activity, R.id.orderBtn);
        // With no WeChat installed, the attempt fails after a delay.
        awaitLaterToast("支付失败");
        // Unpaid, so the coupon still holds for another try.
        ShadowToast.reset();
        click(activity, R.id.orderBtn);
        awaitLaterToast("支付失败");
        // Neither failed attempt starts any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatsAnswerCancelsOrPaysAndThePaidPageLeadsHome() throws Exception {
        installWeChat();
        ConfimOrderActivity activity = open(false);
        // open(false) shows the loan label instead of 全款.
        assertEquals("贷款", shown(activity, R.id.orderBuyType));
        click(activity, R.id.orderCheck);
        click(activity, R.id.orderBtn);
        Intent toWeChat = awaitStarted(activity);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("1900000001", toWeChat.getStringExtra("_wxapi_payreq_partnerid"));
        // The pay request goes to the WeChat package with the server's partner id and a prepay id
        // that starts with "wx".
        assertTrue(toWeChat.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        // create() alone is enough: the entry screen handles the cancel reply and finishes itself,
        // and the order screen then shows 取消支付.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(-2)).create().get().isFinishing());
        awaitLaterToast("取消支付");

        click(activity, R.id.orderBtn);
        // A second press sends a new request, and awaitStarted consumes it so the next check sees
        // only the success page.
        awaitStarted(activity);
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(0)).create();
        awaitLaterToast("支付成功");
        Intent succ = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccActivity.class.getName(), succ.getComponent().getClassName());
        // Paying successfully opens the success page and finishes the confirmation screen.
        assertTrue(activity.isFinishing());

        PaySuccActivity page = Robolectric.buildActivity(PaySuccActivity.class, succ).setup().get();
        click(page, R.id.succOrderDetail);
        // The order-detail button starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        click(page, R.id.succBackToMain);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going back home uses CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
