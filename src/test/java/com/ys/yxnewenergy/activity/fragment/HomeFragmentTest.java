/*
 * Drives the home tab of the main screen. Once the tile grid fills, it checks tile titles, the
 * settings values stored from the server, the banner, and where each tile and button leads. Adding
 * "1.2" to the config's androidVer list adds rental and shop tiles and sets "isCheck" to "true".
 * Charging and repair tiles open the map for a user with a car and the no-car page otherwise. The
 * city label follows the location fix, or the city returned by SelCityActivity. A refused location
 * permission is answered through AndPermission's bridge activity and service, after which a retry
 * asks again. Each test first sets a stubbed position and grants location; teardown clears the
 * position and destroys the activity.
 */
package com.ys.yxnewenergy.activity.fragment;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.tap;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.youth.banner.Banner;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.CarOwnerServiceActivity;
import com.ys.yxnewenergy.activity.MapActivity;
import com.ys.yxnewenergy.activity.NoCarActivity;
import com.ys.yxnewenergy.activity.SearchFilterActivity;
import com.ys.yxnewenergy.activity.SearchInfoActivity;
import com.ys.yxnewenergy.activity.SelCityActivity;
import com.ys.yxnewenergy.activity.WebViewActivity;
import com.ys.yxnewenergy.bean.SettingBean;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Both location permissions are granted or denied together; the prompt answer gives one result
     * per entry.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Latitude, longitude and city of the stubbed fix; the city is what later lands in
        // "location".
        System.setProperty("stub.location", "22.5431,114.0579,深圳市");
        shadowOf(app).grantPermissions(LOCATION);
    }

    @After
    public void tearDown() {
        // Process-wide, so it has to be cleared before the next test.
        System.clearProperty("stub.location");
        // FragmentFactory's fragments outlive the activity: the screen must go as a user leaves it.
        controller.pause().stop().destroy();
    }

    /** MainActivity on its home tab, once the tiles are there. */
    private MainActivity open() {
        // Kept in the field so tearDown, or a test switching users, can destroy it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView tiles = activity.findViewById(R.id.homeLst);
        // Tiles appear after the settings request; only tiles already laid out count.
        await(() -> tiles.getChildCount() > 0);
        return activity;
    }

    /**
     * Joins the titles of the laid-out tile views in order, one space between each; trim drops the
     * trailing space.
     */
    private static String tileTitles(MainActivity activity) {
        RecyclerView tiles = activity.findViewById(R.id.homeLst);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            titles.append(text(tiles.getChildAt(i), R.id.item_title)).append(' ');
        }
        return titles.toString().trim();
    }

    /**
     * Takes the next started intent, consuming it, and checks that it opens the web page with path
     * under the shop host and the given title.
     */
    private static void web(Activity activity, String path, String title) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.carshop.example/#/" + path, next.getStringExtra("url"));
        assertEquals(title, next.getStringExtra("title"));
    }

    @Test
    public void bannerSettingsAndTenTiles() {
        TestSupport.loggedIn();
        MainActivity activity = open();
        // Ten tiles in this order for the unchanged config.
        assertEquals("金融服务 保险服务 找电桩 维修保养 车主服务 物流信息 二手车 优惠奖励 报废回收 车友圈", tileTitles(activity));
        // Settings values stored from the server's response: "isCheck", the support phone and the
        // support company.
        assertEquals("false", Constant.getData("isCheck"));
        assertEquals("400-800-0001", Constant.getData("KFMobile"));
        assertEquals("新能源汽车客服中心", Constant.getData("KFCompany"));
        Banner<?, ?> banner = activity.findViewById(R.id.homeBanner);
        // The banner fills later than the tiles, so its three images are awaited separately.
        await(() -> banner.getRealCount() == 3);

        View root = activity.getWindow().getDecorView();
        tap(root, "二手车");
        web(activity, "usedCar", "二手车销售");
        tap(root, "车主服务");
        assertEquals(CarOwnerServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appVersionInAndroidVerAddsRentalAndShopAndShowsMineCwz() {
        // The androidVer array is changed before open(), so the screen's settings request already
        // sees "1.2".
        JsonArray versions = TestSupport.seed(TestSupport.loggedIn()).getAsJsonObject("config").getAsJsonArray("androidVer");
        versions.add("1.2");
        MainActivity activity = open();
        // Twelve tiles: rental third, shop second to last.
        assertEquals("金融服务 保险服务 车辆租赁 找电桩 维修保养 车主服务 物流信息 二手车 优惠奖励 报废回收 商城 车友圈", tileTitles(activity));
        assertEquals("true", Constant.getData("isCheck"));
        View root = activity.getWindow().getDecorView();
        tap(root, "车辆租赁");
        web(activity, "CarRentalRecord", "车辆租赁");
        tap(root, "商城");
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());

        // Switches to the mine tab; the toast is reset so the next assert sees only the
        // violation-query tap.
        tap(root, "我的");
        ShadowToast.reset();
        tap(root, "查违章");
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargingAndRepairTilesCheckForACar() {
        TestSupport.loggedIn();
        MainActivity activity = open();
        View root = activity.getWindow().getDecorView();
        tap(root, "找电桩");
        // Awaited because the car check runs before the map opens; charging passes position 1 and
        // repair passes 2.
        Intent map = TestSupport.awaitStarted(activity);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("position", -1));
        tap(root, "维修保养");
        assertEquals(2, TestSupport.awaitStarted(activity).getIntExtra("position", -1));
        // The first screen is destroyed before switching users, since its fragments live in the
        // factory singleton.
        controller.pause().stop().destroy();

        TestSupport.noCarUser();
        activity = open();
        tap(activity.getWindow().getDecorView(), "找电桩");
        assertEquals(NoCarActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirPages() {
        TestSupport.loggedIn();
        MainActivity activity = open();
        TestSupport.click(activity, R.id.homeSearch);
        assertEquals(SearchFilterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(activity, R.id.homeBuyCar);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), search.getComponent().getClassName());
        // The buy-car button opens search with empty "searchcontent".
        assertEquals("", search.getStringExtra("searchcontent"));
        TestSupport.click(activity, R.id.homeWl);
        web(activity, "Logistics", "配送外包业务");
        TestSupport.click(activity, R.id.homeZpDriver);
        web(activity, "Recruit", "招聘驾驶员");
        TestSupport.click(activity, R.id.homeMsg);
        web(activity, "notice", "消息中心");
    }

    @Test
    public void cityLabelFollowsTheFixAndTheChosenCity() {
        TestSupport.loggedIn();
        MainActivity activity = open();
        // The label changes once the stubbed fix arrives, and the same city is stored under
        // "location".
        await(() -> "深圳市".equals(text(activity.getWindow().getDecorView(), R.id.homeLocation)));
        assertEquals("深圳市", Constant.getData("location"));

        TestSupport.click(activity, R.id.homeLocation);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelCityActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker gets the settings bean, whose city list includes the fix's city.
        SettingBean setting = request.intent.getParcelableExtra("settingBean");
        assertTrue(setting.getData().getConfig().getCity().contains("深圳市"));
        // Feeding the result back sets the label straight to the chosen city.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("selCity", "广州市"));
        assertEquals("广州市", text(activity.getWindow().getDecorView(), R.id.homeLocation));
    }

    @Test
    public void refusedLocationAsksAgainOnRetry() {
        TestSupport.loggedIn();
        // A stored choice: after the retry the fix still fills "location", but the label keeps the
        // chosen city.
        Constant.setData("selCity", "广州市");
        shadowOf(app).denyPermissions(LOCATION);
        // Binds BridgeService, so AndPermission's service bind gets a real binder under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.buildService(BridgeService.class).create().get().onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Answered with a denial, which brings up the retry dialog awaited next.
        answerPermissionRequest(false);
        await(() -> ShadowDialog.getLatestDialog() != null
                && TestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您拒绝了定位权限，是否重试"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试");

        // Granted at application level before the yes answer, matching what a real grant leaves
        // behind.
        shadowOf(app).grantPermissions(LOCATION);
        answerPermissionRequest(true);
        View root = controller.get().getWindow().getDecorView();
        await(() -> "深圳市".equals(Constant.getData("location")));
        assertEquals("广州市", text(root, R.id.homeLocation));
    }

    /** The permission prompt (AndPermission's BridgeActivity) as the user answers it. */
    private void answerPermissionRequest(boolean grant) {
        // A one-element array so the lambda can keep the intent it finds.
        Intent[] prompt = new Intent[1];
        await(() -> {
            // Each poll takes one started intent off the application; intents for other screens
            // are dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && BridgeActivity.class.getName().equals(next.getComponent().getClassName())) {
                prompt[0] = next;
            }
            return prompt[0] != null;
        });
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, prompt[0]).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        // 0 is PackageManager.PERMISSION_GRANTED and -1 PERMISSION_DENIED; the same value goes to
        // both requested permissions.
        int result = grant ? 0 : -1;
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }
}
