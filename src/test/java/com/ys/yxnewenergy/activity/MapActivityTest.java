/*
 * Tests MapActivity in the modes chosen by its "position" extra: 1 for charging piles, 2 for
 * repair shops, and 3 to 6 for rescue modes with a panel for car, address and submit. setUp logs
 * in and supplies the device fix through the "stub.location" property and the stored city.
 * tearDown takes the last controller to destroy and clears that property. Markers come from the
 * server for the selected or located city and are clicked through the BaiduMap API. The main
 * looper is then idled so popup and icon changes are applied before the assertions. The helpers
 * return a view only while it is shown and check the map centre at zoom 18.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * Holds only the most recently built controller. A test that opens several activities must
     * destroy each one itself and set this to null, or tearDown would destroy the last one a
     * second time.
     */
    private ActivityController<MapActivity> controller;

    @Before
    public void setUp() {
        TestSupport.loggedIn();
        // The fix is given as "lat,lon,city". It is cleared in
        // beforeTheFirstFixTheRescuePanelWaits to simulate a device that has no fix yet.
        System.setProperty("stub.location", "22.5431,114.0579,深圳市");
        // Stores the same city as the fix, so without a "selCity" the located city is used.
        Constant.setData("location", "深圳市");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("stub.location");
    }

    private MapActivity open(int position) {
        controller = Robolectric.buildActivity(MapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("position", position));
        return controller.setup().get();
    }

    private static BaiduMap map(MapActivity activity) {
        return activity.mapView.getMap();
    }

    private static View shown(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        // Returns null for a missing or hidden view, so a null result means the popup is closed.
        return view != null && view.isShown() ? view : null;
    }

    private static String screen(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void assertAt(MapStatus status, double lat, double lon) {
        assertEquals(lat, status.target.latitude, 1e-9);
        assertEquals(lon, status.target.longitude, 1e-9);
        // The centre is compared within 1e-9 degrees, and the zoom must be exactly 18.
        assertEquals(18f, status.zoom, 0f);
    }

    /** A map app that can navigate (geo: links), as on a phone. */
    private static void installMapApp() {
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Navigate");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        // Makes VIEW intents with a geo: scheme resolve to an installed activity, as they would on
        // a phone with a maps app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    @Test
    public void chargingPilesOfTheLocatedCityOpenTheirDetail() throws Exception {
        installMapApp();
        MapActivity activity = open(1);
        assertEquals("找电桩", screen(activity, R.id.mapTitle));
        // Shenzhen has four piles, and their markers are added asynchronously.
        await(() -> map(activity).getMarkers().size() == 4);
        Marker first = map(activity).getMarkers().get(0);
        assertEquals(R.mipmap.icon_mapunsel, first.getIcon().getResId());

        map(activity).clickMarker(first);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a marker swaps its icon to the selected image and opens the pile popup.
        assertEquals(R.mipmap.icon_mappsel, first.getIcon().getResId());
        assertEquals("福田中心充电站", text(shown(activity, R.id.pop_title), R.id.pop_title));
        assertEquals("地址：福田区福华一路1号", screen(activity, R.id.pop_address));
        assertEquals("参考价：￥1.2元/度", screen(activity, R.id.pop_price));
        // The distance goes from the fix (22.5431, 114.0579) to the pile (22.5405, 114.0551):
        // about 289 m north-south and 288 m east-west, which is roughly 407 m and is shown in
        // metres.
        assertEquals("约407m", screen(activity, R.id.pop_distance));

        shown(activity, R.id.fix_dh).performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertTrue(nav.getDataString().startsWith("geo:22.5405,114.0551?"));
        // Navigation uses the pile's coordinates in the geo: data and puts its address in the
        // query.
        assertTrue(nav.getData().getQuery().contains("福华一路1号"));
        shown(activity, R.id.fix_kf).performClick();
        // The service button dials the pile's phone number.
        assertEquals("tel:0755-81000001", shadowOf(activity).getNextStartedActivity().getDataString());

        // another marker moves the highlight; a tap on the map closes the popup and clears it
        Marker second = map(activity).getMarkers().get(1);
        map(activity).clickMarker(second);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting a second marker sets the first marker's icon back to unselected.
        assertEquals(R.mipmap.icon_mapunsel, first.getIcon().getResId());
        assertEquals("会展中心快充站", screen(activity, R.id.pop_title));
        map(activity).clickMap(new LatLng(22.55, 114.06));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shown(activity, R.id.pop_title));
        // A tap on the map closes the popup and resets the selected marker's icon as well.
        assertEquals(R.mipmap.icon_mapunsel, second.getIcon().getResId());
    }

    @Test
    public void chosenCityWithoutPilesCentresOnTheUser() {
        // The chosen city 北京市 has no piles, so no markers appear.
        Constant.setData("selCity", "北京市");
        MapActivity activity = open(1);
        // Centring on the fix happens asynchronously; waiting for zoom 18 marks when it is done.
        await(() -> map(activity).getMapStatus().zoom == 18f);
        assertTrue(map(activity).getMarkers().isEmpty());
        assertAt(map(activity).getMapStatus(), 22.5431, 114.0579);
    }

    @Test
    public void repairShopsOfTheChosenCityOpenTheirDetail() {
        installMapApp();
        // The chosen city takes priority over the located city and gives Guangzhou's two shops.
        Constant.setData("selCity", "广州市");
        MapActivity activity = open(2);
        assertEquals("去保养", screen(activity, R.id.mapTitle));
        await(() -> map(activity).getMarkers().size() == 2);
        Marker shop = map(activity).getMarkers().get(0);
        map(activity).clickMarker(shop);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_mappsel, shop.getIcon().getResId());
        assertEquals("天河新能源维修站", text(shown(activity, R.id.pop_title), R.id.pop_title));
        assertEquals("地址:天河区中山大道西89号", screen(activity, R.id.pop_address));
        assertEquals("电话:020-82000001", screen(activity, R.id.pop_mobile));
        // The shop is far from the Shenzhen fix, so its distance is shown in km, with an optional
        // decimal part.
        assertTrue(screen(activity, R.id.pop_distance).matches("约\\d+(\\.\\d+)?km"));

        shown(activity, R.id.pop_dh).performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        // For a shop, the navigation query carries the shop's name rather than its address.
        assertTrue(nav.getDataString().startsWith("geo:23.125,113.34?"));
        assertTrue(nav.getData().getQuery().contains("天河新能源维修站"));
        shown(activity, R.id.pop_call).performClick();
        assertEquals("tel:020-82000001", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The rescue panel: title, car row, address row, 确认. */
    private static View panelRow(MapActivity activity, int index) {
        // Row indexes follow the panel's child order: 0 is the title, 1 the car row, 2 the address
        // row and 3 the confirm button.
        return ((ViewGroup) activity.fixAndRescueView).getChildAt(index);
    }

    private static String carTitle(MapActivity activity) {
        // The car name is the second child of the car row.
        return ((TextView) ((ViewGroup) panelRow(activity, 1)).getChildAt(1)).getText().toString();
    }

    @Test
    public void rescueRequestOpensItsDetail() {
        // a second car, listed first but not the default, with no plate yet
        com.google.gson.JsonArray cars = TestSupport.seed(StubServer.get()).getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cars");
        cars.add(cars.get(0));
        cars.set(0, com.google.gson.JsonParser.parseString("{id:2,is_default:'0',vehicle_name:'启程E2',vehicle_number:''}"));
        MapActivity activity = open(6);
        assertEquals("维修救援", screen(activity, R.id.mapTitle));
        assertTrue(activity.findViewById(R.id.fixAndRescueView).isShown());
        // The address needs reverse geocoding and the car needs a server reply, so the test waits
        // for both.
        await(() -> !activity.fixAndRescueView.getaddress().isEmpty() && !carTitle(activity).isEmpty());
        // The panel picks the default car, not the first car in the list.
        assertEquals("启程E1", carTitle(activity));
        // The fix is reverse-geocoded into a full address.
        assertEquals("广东省深圳市福田区福中三路1号", activity.fixAndRescueView.getaddress());

        // the car picker shows the user's cars; picking one closes it
        panelRow(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup carList = (ViewGroup) shown(activity, R.id.pop_recy);
        assertEquals("启程E2", text(carList.getChildAt(0), R.id.item_title));
        carList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shown(activity, R.id.pop_recy));
        // Picking a car closes the picker and shows that car in the panel.
        assertEquals("启程E2", carTitle(activity));

        // the address picker starts from the user's position; its pick moves the map there, and
        // the move re-geocodes the new centre into the panel
        panelRow(activity, 2).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelAddressActivity.class.getName(), pick.getComponent().getClassName());
        LatLng start = pick.getParcelableExtra("lat");
        // The picker opens at the user's fix.
        assertEquals(22.5431, start.latitude, 1e-9);
        LatLng place = new LatLng(22.5462, 114.0566);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("address", "少年宫地铁站").putExtra("lat", place));
        // The panel shows the address geocoded from the new map centre, not the "少年宫地铁站" name
        // returned by the picker.
        await(() -> activity.fixAndRescueView.getaddress().equals("广东省深圳市福田区福中一路与红荔路交叉口"));
        // The map moves to the picked point at zoom 18.
        assertAt(map(activity).getMapStatus(), 22.5462, 114.0566);
        // a zoom by the user stays
        map(activity).animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(place).zoom(15f).build()));
        shadowOf(Looper.getMainLooper()).idle();
        // After the user zooms to 15, the map keeps that zoom and does not reset it to 18.
        assertEquals(15f, map(activity).getMapStatus().zoom, 0f);

        panelRow(activity, 3).performClick();
        // The confirmation toast names the shop the rescue was dispatched to.
        awaitToast("救援已提交，已为您派单：福田新能源维修中心");
        Intent detail = awaitStarted(activity);
        assertEquals(RescueDetailActivity.class.getName(), detail.getComponent().getClassName());
        RescueBean.NowBean now = ((RescueBean) detail.getParcelableExtra("bean")).getData().getNow();
        assertEquals("广东省深圳市福田区福中一路与红荔路交叉口", now.getAddress());
        // The rescue detail carries the re-geocoded address and the car chosen in the picker (id
        // 2).
        assertEquals(2, now.getVehicle_id());

        // relocate, history and back
        click(activity, R.id.viewRelocation);
        // Relocation centres the map on the fix again, at zoom 18.
        assertAt(map(activity).getMapStatus(), 22.5431, 114.0579);
        click(activity, R.id.mapHistroy);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("position", 0));
        // History opens MainActivity at position 2, with CLEAR_TOP.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        click(activity, R.id.mapBack);
        // The back button finishes the map screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void beforeTheFirstFixTheRescuePanelWaits() {
        // Removes the fix, so the activity never gets a location.
        System.clearProperty("stub.location");
        MapActivity activity = open(6);
        // The car loads even without a fix, so the test can tell that only the missing location
        // blocks the steps below.
        await(() -> !activity.mycarId.isEmpty());
        click(activity, R.id.viewRelocation);
        panelRow(activity, 2).performClick();
        panelRow(activity, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the first fix, relocation, the address picker and submit all do nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachRescueModeSendsItsTypeCode() {
        // Each pair maps a position to the rescue type it sends: 3 sends 1, 4 sends 3, 5 sends 4
        // and 6 sends 2. The titles are indexed by position minus 3.
        int[][] codes = {{3, 1}, {4, 3}, {5, 4}, {6, 2}};
        String[] titles = {"应急补电", "备车服务", "事故理赔", "维修救援"};
        for (int[] code : codes) {
            // Each round starts from a fresh login and a fresh stored city.
            TestSupport.loggedIn();
            Constant.setData("location", "深圳市");
            MapActivity activity = open(code[0]);
            assertEquals(titles[code[0] - 3], screen(activity, R.id.mapTitle));
            await(() -> !activity.fixAndRescueView.getaddress().isEmpty() && !activity.mycarId.isEmpty());
            panelRow(activity, 3).performClick();
            Intent detail = awaitStarted(activity);
            RescueBean bean = detail.getParcelableExtra("bean");
            assertEquals("position " + code[0], code[1], bean.getData().getNow().getType());
            controller.pause().stop().destroy();
            // Destroys this round's screen and sets the field to null, so tearDown does not
            // destroy it a second time.
            controller = null;
        }
    }

    @Test
    public void userWithoutCarIsRefused() {
        TestSupport.noCarUser();
        MapActivity activity = open(3);
        // The test waits only for the address, because a user without a car never gets one loaded.
        await(() -> !activity.fixAndRescueView.getaddress().isEmpty());
        panelRow(activity, 3).performClick();
        awaitToast("请选择救援车辆");
        // With no car selected, submit is refused and no screen starts.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
