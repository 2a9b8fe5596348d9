/*
 * Robolectric tests for the car-owner service grid. Each test logs in, builds the activity to the
 * resumed state, reads the tile titles from the serviceRecy adapter, clicks a tile by its title
 * and checks the intent that the click starts. The tap helper finds a title's position through
 * tiles, so the grid's adapter order decides which row gets clicked. The tests cover the fixed
 * tile list, the extra tile shown when the stored "isCheck" flag is "true", the rescue tiles that
 * open MapActivity or the current rescue, and the redirect for a user without a car.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarOwnerServiceActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every activity opens with a logged-in session; the server it
        // returns is not needed here.
        TestSupport.loggedIn();
    }

    private static CarOwnerServiceActivity open() {
        // setup() drives create, start and resume, so the grid is laid out before tiles reads its
        // rows.
        return Robolectric.buildActivity(CarOwnerServiceActivity.class).setup().get();
    }

    private static List<String> tiles(CarOwnerServiceActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.serviceRecy);
        List<String> titles = new ArrayList<>();
        // Reads each adapter position in turn, so the returned list is in display order and its
        // indexes match the row positions that tap clicks.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            titles.add(text(TestSupport.row(grid, i), R.id.item_title));
        }
        return titles;
    }

    private static void tap(CarOwnerServiceActivity activity, String title) {
        // indexOf gives -1 for a title that is not in the grid, so every title passed here must be
        // one the current grid shows.
        TestSupport.row(activity.findViewById(R.id.serviceRecy), tiles(activity).indexOf(title)).performClick();
    }

    private static Intent web(CarOwnerServiceActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call to web consumes
        // exactly one start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tilesAndPagesAsCoded() {
        CarOwnerServiceActivity activity = open();
        // Without the "isCheck" flag the grid has eight tiles, in exactly this order.
        assertEquals(Arrays.asList("售后服务", "上牌服务", "司机驾驶培训", "应急补电", "应急救援", "事故理赔", "车辆无偿替换", "车身广告"),
                tiles(activity));
        tap(activity, "售后服务");
        assertEquals("https://m.shop.example/#/AfterService", web(activity).getStringExtra("url"));
        tap(activity, "司机驾驶培训");
        assertEquals("车辆培训使用", web(activity).getStringExtra("title"));
        click(activity, R.id.serviceTabCarInfo);
        assertEquals("https://m.shop.example/#/Article/tips", web(activity).getStringExtra("url"));

        // The flag is read when the grid is built, so a new activity must be opened before the
        // extra tile appears.
        Constant.setData("isCheck", "true");
        activity = open();
        assertEquals("违章查询", tiles(activity).get(7));
        // 违章查询 sits at index 7 of 9, one place before the end, and raises the count from 8 to 9.
        assertEquals(9, tiles(activity).size());
        tap(activity, "违章查询");
        // This tile only shows a toast and starts no screen.
        awaitToast("即将上线");
    }

    @Test
    public void rescueTilesOpenTheirMapOrTheCurrentRescue() {
        CarOwnerServiceActivity activity = open();
        String[] names = {"应急补电", "车辆无偿替换", "事故理赔", "应急救援"};
        for (int i = 0; i < names.length; i++) {
            tap(activity, names[i]);
            Intent map = awaitStarted(activity);
            assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
            // Each rescue tile maps to a MapActivity mode of 3 + i: 应急补电 gives 3, 车辆无偿替换 gives 4,
            // 事故理赔 gives 5 and 应急救援 gives 6.
            assertEquals(names[i], 3 + i, map.getIntExtra("position", 0));
        }

        // Submits a rescue straight through the API and blocks until its first result, so the
        // server now holds a current rescue at this address.
        ApiRetrofit.getInstance().subrescue("1", "1", "福田区福中三路1号", 22.5431, 114.0579).toBlocking().first();
        tap(activity, "事故理赔");
        Intent detail = awaitStarted(activity);
        assertEquals(RescueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // With a rescue in progress, the tile opens its detail rather than the map, and the detail
        // carries the address that was just submitted.
        assertEquals("福田区福中三路1号", ((RescueBean) detail.getParcelableExtra("bean")).getData().getNow().getAddress());
    }

    @Test
    public void userWithoutCarIsSentToBuyOne() {
        // Must run before open(), because the no-car state decides where a rescue tile leads.
        TestSupport.noCarUser();
        CarOwnerServiceActivity activity = open();
        tap(activity, "应急救援");
        Intent noCar = awaitStarted(activity);
        assertEquals(NoCarActivity.class.getName(), noCar.getComponent().getClassName());

        // The NoCarActivity is built from the intent that was actually started, the same way the
        // system would launch it.
        NoCarActivity next = Robolectric.buildActivity(NoCarActivity.class, noCar).setup().get();
        click(next, R.id.noCarBuy);
        Intent search = shadowOf(next).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), search.getComponent().getClassName());
        // The buy button opens the search screen with an empty query and finishes the no-car
        // screen.
        assertEquals("", search.getStringExtra("searchcontent"));
        assertTrue(next.isFinishing());
    }
}
