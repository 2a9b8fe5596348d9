/*
 * Checks the city picker. Its grid is built from the server's settings, and it ticks the cell
 * matching the label at the top. The title bar's right button finishes with the shown city and
 * also stores it under "selCity". The tests show the label taking a stored "selCity" over
 * "location", and a relocation replacing it with the city of the stubbed device position. The
 * "stub.location" property set by a test is cleared after each test.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.bean.SettingBean;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelCityActivityTest {

    private SelCityActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        TestSupport.server();
        Constant.setData("location", "深圳市");
    }

    @After
    public void restoreDevicePosition() {
        // System properties are process-wide, so a position left set would leak into later tests.
        System.clearProperty("stub.location");
    }

    private void open() {
        // Fetches the settings synchronously through the app's API client from the stub server, so
        // the activity gets the same settings bean the home screen passes it.
        SettingBean setting = ApiRetrofit.getInstance().getsetting().toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelCityActivity.class).putExtra("settingBean", setting);
        activity = Robolectric.buildActivity(SelCityActivity.class, intent).setup().get();
        grid = activity.findViewById(R.id.selCityRecy);
    }

    private View cell(int i) {
        return TestSupport.row(grid, i);
    }

    /**
     * Reads which drawable the cell's background was inflated from. The assert makes any drawable
     * other than the two known backgrounds fail loudly, instead of counting as unticked. It
     * returns true for the grey-stroked background, which marks the ticked cell.
     */
    private boolean ticked(int i) {
        int res = shadowOf(cell(i).findViewById(R.id.item_city).getBackground()).getCreatedFromResId();
        assertTrue(res == R.drawable.circle_shokegreengray_25 || res == R.drawable.circle_shokegreen_25);
        return res == R.drawable.circle_shokegreengray_25;
    }

    private void confirm() {
        // baseRight is the title bar's right-hand button, which confirms the choice.
        click(activity, R.id.baseRight);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void gridTicksTheCurrentCityAndConfirmStoresTheChoice() {
        open();
        assertEquals("深圳市", text(activity.getWindow().getDecorView(), R.id.selCitySelTv));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("广州市", text(cell(1), R.id.item_city));
        // Only the first cell, the current city, is ticked.
        assertTrue(ticked(0) && !ticked(1) && !ticked(2));

        cell(1).performClick();
        assertTrue(!ticked(0) && ticked(1));
        confirm();
        assertEquals("广州市", Constant.getData("selCity"));
        assertEquals("广州市", shadowOf(activity).getResultIntent().getStringExtra("selCity"));
    }

    @Test
    public void relocationShowsTheDeviceCityAndConfirmKeepsItWithoutAChoice() {
        Constant.setData("selCity", "上海市");
        open();
        assertEquals("上海市", text(activity.getWindow().getDecorView(), R.id.selCitySelTv));
        // The stored choice is not among the three grid cities, so no cell is ticked.
        assertTrue(!ticked(0) && !ticked(1) && !ticked(2));

        // One string gives latitude, longitude and city for the stubbed fix.
        System.setProperty("stub.location", "23.1291,113.2644,广州市");
        // Granted before the click, so relocation runs with both location permissions in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(activity, R.id.selCityReLocation);
        // The new fix reaches "location" asynchronously, so the test waits for it before reading
        // the label.
        await(() -> "广州市".equals(Constant.getData("location")));
        assertEquals("广州市", text(activity.getWindow().getDecorView(), R.id.selCitySelTv));
        // Confirm returns the relocated city even though no grid cell was tapped.
        confirm();
        assertEquals("广州市", Constant.getData("selCity"));
        assertEquals("广州市", shadowOf(activity).getResultIntent().getStringExtra("selCity"));
    }
}
