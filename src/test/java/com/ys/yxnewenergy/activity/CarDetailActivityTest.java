/*
 * Tests the first car-detail screen, whose tabs sit in a TabLayout, opening car 1 with a reset
 * stub server and the store's location set to 深圳市. It checks the header values, then selects tabs
 * by index, idling the main looper after each selection before reading that tab's content.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CarDetailActivityTest {

    @Test
    public void showsTheCarWithItsPagedTabs() {
        TestSupport.server();
        // The location is stored before the screen is built, so the header shows 深圳市.
        Constant.setData("location", "深圳市");
        ActivityController<CarDetailActivity> controller =
                Robolectric.buildActivity(CarDetailActivity.class, new Intent().putExtra("id", "1")).setup();
        CarDetailActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // The title is filled only when the detail answers on the io thread, so the test waits for
        // it before reading anything.
        await(() -> !text(decor, R.id.cardetailCarTitle).isEmpty());
        assertEquals("启程E1", text(decor, R.id.cardetailCarTitle));
        assertEquals("深圳市", text(decor, R.id.cardetailLocation));
        assertEquals("定金2000", text(decor, R.id.cardetailFullEarnest));
        assertEquals("标准续航版", text(decor, R.id.cardetailCarType));
        // the SKU prices 89800, 97800 and 104800 compared as numbers
        assertEquals("89800-104800", text(decor, R.id.cardetailSoldPrice));
        assertEquals("1/3", text(decor, R.id.cardetailIndicator));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // The first of the four tabs is the calculator and is selected on opening, so its price is
        // visible without a tap.
        assertEquals("购车计算", tabs.getTabAt(0).getText());
        assertTrue(decor.findViewById(R.id.transitionCarPrice).isShown());
        // The calculator starts at the lowest SKU price.
        assertEquals("89800", text(decor, R.id.transitionCarPrice));
        tabs.getTabAt(2).select();
        // Selecting a tab only queues the page change; idling the main looper carries it out
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车辆图片", tabs.getTabAt(2).getText());
        assertEquals(3, ((RecyclerView) decor.findViewById(R.id.carimgRecy)).getAdapter().getItemCount());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stores = decor.findViewById(R.id.solderRecy);
        assertTrue(stores.isShown());
        assertEquals("深圳福田体验店", text(stores.findViewHolderForAdapterPosition(0).itemView, R.id.item_name));

        click(activity, R.id.cardetailBack);
        assertTrue(activity.isFinishing());
        // There is no @After here, so the test releases its own screen.
        controller.pause().stop().destroy();
    }
}
