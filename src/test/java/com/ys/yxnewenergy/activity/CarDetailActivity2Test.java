/*
 * Tests the second car-detail screen against the stub server's seed data. Each test opens the
 * screen with a car id and waits until the title is filled, because the detail arrives from the io
 * thread; the controller held in a field is torn down after every test. The tests cover the header
 * values and banner paging, and each tab: stores, parameters, images and calculator. They also
 * cover changing city and spec, and the store popup that leads to the order screen carrying the
 * calculated price. A last test checks that a second detail screen opened through search leaves
 * the first one's tabs unchanged.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.tap;
import static com.ys.yxnewenergy.TestSupport.row;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.adapter.CarImgAdapter;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every test runs on the same 360x640 dp screen, so layout and the rows a list creates are the
 * same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CarDetailActivity2Test {

    /**
     * Kept in a field so tearDown destroys the current screen; open() overwrites it, so a test
     * that opens two screens must restore the one it still needs.
     */
    private ActivityController<CarDetailActivity2> controller;
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy follow the lifecycle order and release the screen after each
        // test.
        controller.pause().stop().destroy();
    }

    private CarDetailActivity2 open(String id) {
        controller = Robolectric.buildActivity(CarDetailActivity2.class, new Intent().putExtra("id", id)).setup();
        CarDetailActivity2 activity = controller.get();
        // The title stays empty until the detail request answers, so a filled title marks the
        // screen as loaded.
        await(() -> !text(activity.getWindow().getDecorView(), R.id.cardetailCarTitle).isEmpty());
        return activity;
    }

    private static String shown(CarDetailActivity2 activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void assertDial(CarDetailActivity2 activity, String number) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the dial started by the click just before it.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void showsTheCarAndItsTabs() {
        // The service number is read from the store, so it must be set before the screen opens;
        // cardetailCall later dials it.
        Constant.setData("KFMobile", "400-800-0001");
        CarDetailActivity2 activity = open("1");
        View decor = activity.getWindow().getDecorView();
        assertEquals("启程E1", shown(activity, R.id.cardetailCarTitle));
        assertEquals("城市配送微面  厂商指导价：8.98万-9.98万", shown(activity, R.id.cardetailCarPrice));
        assertEquals("8.98万-10.48万", shown(activity, R.id.cardetailSoldPrice));
        assertEquals("定金2000", shown(activity, R.id.cardetailFullEarnest));
        assertEquals("定金2000", shown(activity, R.id.cardetailFQEarnest));
        assertEquals("标准续航版", shown(activity, R.id.cardetailCarType));
        assertEquals("1/3", shown(activity, R.id.cardetailIndicator));
        // Advancing the main looper's clock by three seconds lets the banner turn from the first
        // image to the second, so the indicator reads 2/3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2/3", shown(activity, R.id.cardetailIndicator));
        // setUp emptied the store, so no location was set, yet the screen shows 深圳市.
        assertEquals("深圳市", shown(activity, R.id.cardetailLocation));

        // 线下门店: the city's stores, each with its call button.
        View row = ((RecyclerView) decor.findViewById(R.id.solderRecy)).findViewHolderForAdapterPosition(1).itemView;
        // The stores tab is visible on opening, so its row can be used without tapping the tab
        // first.
        assertTrue(row.isShown());
        assertEquals("深圳南山交付中心", text(row, R.id.item_name));
        row.findViewById(R.id.item_call).performClick();
        assertDial(activity, "0755-88880002");

        // 参数配置: the overview rows, then 完整 (the parameter image).
        tap(decor, "参数配置");
        // The parameter overview shows first, with its rows built from the car's parameters, such
        // as 品牌 with 启程.
        assertTrue(decor.findViewById(R.id.cspzAboutSV).isShown());
        assertTrue(decor.findViewById(R.id.cspzSpaceLL).isShown());
        LinearLayout space = decor.findViewById(R.id.cspzSpaceLL);
        assertEquals("品牌", text(space.getChildAt(0), R.id.item_title));
        assertEquals("启程", text(space.getChildAt(0), R.id.desc));
        tap(decor, "完整");
        assertTrue(decor.findViewById(R.id.cspzFullImg).isShown());
        // 完整 replaces the overview scroll view with the full parameter image.
        assertFalse(decor.findViewById(R.id.cspzAboutSV).isShown());

        // 车辆图片: a tap previews the images from the tapped one.
        tap(decor, "车辆图片");
        RecyclerView images = decor.findViewById(R.id.carimgRecy);
        assertEquals(3, images.getAdapter().getItemCount());
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertTrue(preview.getComponent().getClassName().endsWith("PictureExternalPreviewActivity"));
        // The preview starts at the tapped image, position 1 of the 3 images.
        assertEquals(1, preview.getIntExtra("position", -1));
        // the preview pages load their images through the engine handed over with the request
        assertNotNull(PictureSelectionConfig.imageEngine);

        click(activity, R.id.cardetailCall);
        assertDial(activity, "400-800-0001");
        click(activity, R.id.cardetailSearch);
        assertEquals(SearchFilterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.cardetailGoHome);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is brought
        // back with the screens above it cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        click(activity, R.id.cardetailBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherCityReloadsThatCarAndASpecChangesTheOrder() {
        CarDetailActivity2 activity = open("1");
        View decor = activity.getWindow().getDecorView();
        // The parameter row count is recorded so that, after the city reload, an equal count shows
        // the rows were replaced rather than appended.
        int paramRows = ((LinearLayout) decor.findViewById(R.id.cspzSpaceLL)).getChildCount();
        click(activity, R.id.cardetailLocation);
        tap(decor, "广州市");
        // Tapping the location opens the city list; the screen then reloads the car for 广州市, so
        // the test waits until the new city is shown.
        await(() -> "广州市".equals(shown(activity, R.id.cardetailLocation)));
        assertEquals(paramRows, ((LinearLayout) decor.findViewById(R.id.cspzSpaceLL)).getChildCount());
        // Guangzhou's prices differ from Shenzhen's (9.08万 against 8.98万 at the low end), which
        // shows the detail was fetched again for the new city.
        assertEquals("城市配送微面  厂商指导价：9.08万-10.08万", shown(activity, R.id.cardetailCarPrice));
        assertEquals("9.08万-10.58万", shown(activity, R.id.cardetailSoldPrice));
        assertEquals("广州天河体验店", text(((RecyclerView) decor.findViewById(R.id.solderRecy))
                .findViewHolderForAdapterPosition(0).itemView, R.id.item_name));

        click(activity, R.id.cardetailCarTypeLl);
        tap(decor, "豪华版");
        assertEquals("豪华版", shown(activity, R.id.cardetailCarType));
        // Choosing a spec moves the calculator to that SKU's price, 105800 for 豪华版.
        assertEquals("105800", shown(activity, R.id.transitionCarPrice));

        click(activity, R.id.cardetailFQEarnestLl);
        // The store popup appears only after its store list has loaded.
        await(() -> decor.findViewById(R.id.pop_confim) != null);
        tap(decor, "确定");
        // Confirming before any store is picked is refused with a toast and starts nothing.
        awaitToast("请先选择门店");
        ((RecyclerView) decor.findViewById(R.id.pop_recy)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_call).performClick();
        assertDial(activity, "020-66660001");
        tap(decor, "广州天河体验店");
        tap(decor, "确定");
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfimOrderActivity.class.getName(), order.getComponent().getClassName());
        // Store 3 is the Guangzhou store picked above, and isFullBuy is false because the popup
        // was opened from the instalment deposit.
        assertEquals("3", order.getStringExtra("store_id"));
        assertFalse(order.getBooleanExtra("isFullBuy", true));
        assertEquals("2", order.getStringExtra("goods_id"));
        // sku_price_id and img both belong to the 豪华版 spec picked above; the image URL is built on
        // the stub server's address.
        assertEquals("23", order.getStringExtra("sku_price_id"));
        assertEquals(server.url() + "/img/goods2_sku3.png", order.getStringExtra("img"));
        assertEquals("豪华版", order.getStringExtra("cartype"));
        assertEquals("启程E1", order.getStringExtra("title"));
        assertEquals("城市配送微面", order.getStringExtra("desc"));
        assertEquals("2000", order.getStringExtra("djmoney"));
        // The instalment total of that spec, as the calculator last sent it: 105800 + 1450 + (1100 + 1270) + 4761.
        assertEquals("114,381.00", order.getStringExtra("carprice"));

        // reopened, the store list is loaded afresh and nothing is selected yet
        click(activity, R.id.cardetailFullEarnestLl);
        // The full-payment popup is a fresh popup whose store list is fetched again.
        await(() -> decor.findViewById(R.id.pop_confim) != null);
        // Clearing the toasts makes the next wait need a new refusal, not the one already shown
        // for the first popup.
        ShadowToast.reset();
        tap(decor, "确定");
        awaitToast("请先选择门店");
        // No order screen was started by this confirm.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The first row of each tab, as the user sees them: store, first parameter, first image, calculator price. */
    private static String tabs(CarDetailActivity2 activity) {
        View decor = activity.getWindow().getDecorView();
        tap(decor, "线下门店");
        // row() measures and lays out the list itself, because it may not have been laid out by
        // the window yet.
        String shownTabs = text(row((RecyclerView) decor.findViewById(R.id.solderRecy), 0), R.id.item_name);
        tap(decor, "参数配置");
        shownTabs += "|" + text(((LinearLayout) decor.findViewById(R.id.cspzSpaceLL)).getChildAt(0), R.id.desc);
        tap(decor, "车辆图片");
        RecyclerView images = decor.findViewById(R.id.carimgRecy);
        assertTrue(images.isShown());
        // The greedy pattern removes everything up to the last slash, so a URL ending in
        // /img/goods7_1.png leaves goods7_1.png.
        shownTabs += "|" + ((CarImgAdapter) images.getAdapter()).getData().get(0).replaceAll(".*/", "");
        tap(decor, "购车计算");
        assertTrue(decor.findViewById(R.id.transitionCarPrice).isShown());
        // The four values are joined with bars, for example 深圳福田体验店|青禾|goods7_1.png|149800, so one
        // assertion checks every tab.
        return shownTabs + "|" + shown(activity, R.id.transitionCarPrice);
    }

    @Test
    public void aDetailOpenedFromAnotherDetailShowsItsOwnCarInEveryTab() {
        CarDetailActivity2 first = open("1");
        // The first screen's controller is kept, because open() below replaces the field with the
        // second screen's.
        ActivityController<CarDetailActivity2> firstController = controller;
        click(first, R.id.cardetailSearch);
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        type(filter, R.id.searchContentEt, "青禾");
        click(filter, R.id.searchGo);
        SearchInfoActivity results = Robolectric.buildActivity(SearchInfoActivity.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        RecyclerView cars = results.findViewById(R.id.searchRecy);
        // the results themselves, not the empty view shown until they arrive
        await(() -> !((BaseQuickAdapter<?, ?>) cars.getAdapter()).getData().isEmpty());
        // The row is laid out by row() before it is tapped, and the tap starts a detail screen for
        // that car's id.
        row(cars, 0).performClick();
        CarDetailActivity2 second = open(shadowOf(results).getNextStartedActivity().getStringExtra("id"));
        assertEquals("青禾V5", shown(second, R.id.cardetailCarTitle));
        assertEquals("深圳福田体验店|青禾|goods7_1.png|149800", tabs(second));

        // the calculator's total of this screen reaches its order
        click(second, R.id.cardetailFullEarnestLl);
        View decor = second.getWindow().getDecorView();
        await(() -> decor.findViewById(R.id.pop_confim) != null);
        tap(decor, "深圳福田体验店");
        tap(decor, "确定");
        // For the 149800 car, the order receives 154,148.00, this screen's own calculator total.
        assertEquals("154,148.00", shadowOf(second).getNextStartedActivity().getStringExtra("carprice"));

        // back on the first screen, its own car in every tab
        controller.pause().stop().destroy();
        controller = firstController;
        // The first screen still shows car 1 in every tab after the second screen's loads.
        assertEquals("深圳福田体验店|启程|goods1_1.png|89800", tabs(first));
    }
}
