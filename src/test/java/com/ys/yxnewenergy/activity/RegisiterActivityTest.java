/*
 * Tests the registration screen against the stub server from TestSupport.server(): a full sign-up
 * that uses the SMS code issued by SmsGateway, each input check in its order with its toast, and
 * the close button. Each test gets a fresh activity and server handle. The sign-up test checks
 * both the values the screen writes into the Constant store and that the server accepts a login
 * with the new password.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.MOBILE;
import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.toastAfter;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.SmsGateway;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisiterActivityTest {

    /**
     * Differs from TestSupport.MOBILE, which the last check in everyCheckInOrderWithItsToast
     * expects to be already registered, so a sign-up with this number can succeed.
     */
    private static final String NEW_MOBILE = "13900000002";

    private StubServer server;
    private RegisiterActivity activity;

    @Before
    public void start() {
        // The server handle is kept so tests can check a login directly against it.
        server = TestSupport.server();
        activity = Robolectric.buildActivity(RegisiterActivity.class).setup().get();
    }

    @Test
    public void registerStoresUserAndOpensMain() {
        type(activity, R.id.regPhoneEt, NEW_MOBILE);
        click(activity, R.id.regVcodeTv);
        awaitToast("验证码发送成功");
        // Once the code is sent, the send button must show a countdown that starts at "60s".
        assertEquals("60s", text(activity.getWindow().getDecorView(), R.id.regVcodeTv));
        // lastCode returns the code issued for this number with the purpose "register", so the
        // test enters the real code.
        type(activity, R.id.regVcodeEt, SmsGateway.lastCode(NEW_MOBILE, "register"));
        type(activity, R.id.regNewPwd, "abc123");
        click(activity, R.id.regBtn);
        // awaitStarted waits for the asynchronous register call to finish and start the next
        // screen.
        Intent next = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        assertEquals(NEW_MOBILE, Constant.getData("mobile"));
        // The expected default name is a fixed prefix followed by the last four digits of the
        // number: "13900000002" gives "用户0002".
        assertEquals("用户0002", Constant.getData("username"));
        assertEquals(Constant.getData("id"), Constant.getData("user_id"));
        assertTrue(Constant.getData("avatar").startsWith("http://127.0.0.1:"));
        assertEquals("0", Constant.getData("idcard_status"));
        assertEquals("0", Constant.getData("driver_status"));
        assertEquals("0", Constant.getData("vehicle_status"));
        // The token must be 32 characters long, and logindata must read back as an empty string.
        assertEquals(32, Constant.getData("token").length());
        assertEquals("", Constant.getData("logindata"));
        // The login succeeds only if the typed password reached the server as the password.
        assertTrue("password sent as the password", server.login(NEW_MOBILE, "abc123") != null);
    }

    @Test
    public void everyCheckInOrderWithItsToast() {
        // Checks run in this order: an empty number, then a ten-digit number, then a missing code,
        // then a missing password. The send-code and register buttons share the number checks.
        assertEquals("请输入手机号", toastAfter(activity, R.id.regVcodeTv));
        assertEquals("请输入手机号", toastAfter(activity, R.id.regBtn));
        type(activity, R.id.regPhoneEt, "1390000000");
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.regVcodeTv));
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.regBtn));
        type(activity, R.id.regPhoneEt, NEW_MOBILE);
        type(activity, R.id.regNewPwd, "abc123");
        assertEquals("请输入验证码", toastAfter(activity, R.id.regBtn));
        // A password made only of spaces is expected to count as missing.
        type(activity, R.id.regNewPwd, "  ");
        type(activity, R.id.regVcodeEt, "1234");
        assertEquals("请输入密码", toastAfter(activity, R.id.regBtn));
        type(activity, R.id.regNewPwd, "abc123");
        // "1234" is not the issued code, so the register call must fail on the server with the
        // wrong-code toast.
        click(activity, R.id.regBtn);
        awaitToast("验证码错误");
        // A number that is already registered is refused when a code is requested.
        type(activity, R.id.regPhoneEt, MOBILE);
        click(activity, R.id.regVcodeTv);
        awaitToast("该手机号已注册");
        // After every failure no screen has started and no token is stored.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", Constant.getData("token"));
    }

    @Test
    public void closeFinishes() {
        click(activity, R.id.repwdClose);
        // Tapping close only finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
