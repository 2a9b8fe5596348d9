/*
 * Drives the address picker under Robolectric. The activity starts from the coordinate in the
 * "lat" extra and lists nearby places. A tap or a keyword search moves a single tick, and confirm
 * finishes with the ticked place's name and coordinate. setUp starts the stub server and stores
 * the current city under "location" before the activity is built, so every test starts with both
 * in place. One test builds its own activity at (0, 0), where the list stays empty, and shows that
 * confirm then does nothing.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelAddressActivityTest {

    /**
     * The activity built in setUp and its result list; the test that needs a second activity keeps
     * it in a local instead.
     */
    private SelAddressActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Started before the activity is built, since the nearby lookup begins during setup.
        TestSupport.server();
        // Stored before setup, so the activity already finds a city when it starts.
        Constant.setData("location", "深圳市");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelAddressActivity.class)
                .putExtra("lat", new LatLng(22.5431, 114.0579));
        // setup() runs create, start and resume, so the nearby lookup is already under way when a
        // test body begins.
        activity = Robolectric.buildActivity(SelAddressActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.seladdressRecy);
    }

    /**
     * Returns the view of the i-th adapter row through TestSupport, so tests can read its title,
     * detail and tick views.
     */
    private View row(int i) {
        return TestSupport.row(list, i);
    }

    /**
     * Sets the keyword, fires the search IME action on the field, then idles the main looper so
     * posted results reach the list before the caller asserts.
     */
    private void search(String keyword) {
        EditText et = activity.findViewById(R.id.seladdressEt);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nearbyPlacesThenSearchAndConfirmTheTickedOne() {
        // The nearby results arrive asynchronously; seven rows are expected for this coordinate.
        await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("市民中心广场", text(row(0), R.id.item_title));
        // The detail joins a distance in metres and the address with a vertical bar; the first
        // place lies at the given coordinate, hence 0m.
        assertEquals("0m内|广东省深圳市福田区福中三路1号", text(row(0), R.id.item_detail));
        // Only the second place's address is fixed; its distance is matched by pattern, not by
        // exact digits.
        assertTrue(text(row(1), R.id.item_detail).matches("\\d+m内\\|广东省深圳市福田区福中一路2014号"));
        assertTrue(row(0).findViewById(R.id.item_sel).getVisibility() == View.VISIBLE);

        // a tap moves the tick
        row(3).performClick();
        assertTrue(row(3).findViewById(R.id.item_sel).getVisibility() == View.VISIBLE);
        assertTrue(row(0).findViewById(R.id.item_sel).getVisibility() != View.VISIBLE);

        // a search that finds nothing keeps the list
        search("火星基地");
        // An empty result only shows a toast; the seven nearby rows stay.
        awaitToast("未找到结果");
        assertEquals(7, list.getAdapter().getItemCount());

        // a search that finds rebuilds the list with its first row ticked; 确认 returns that row
        search("地铁站");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("少年宫地铁站", text(row(0), R.id.item_title));
        assertTrue(row(0).findViewById(R.id.item_sel).getVisibility() == View.VISIBLE);
        click(activity, R.id.seladdressConfim);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("少年宫地铁站", result.getStringExtra("address"));
        LatLng picked = result.getParcelableExtra("lat");
        // Compared to 1e-9, so the picked coordinate must come back unchanged, not rounded.
        assertEquals(22.5462, picked.latitude, 1e-9);
        assertEquals(114.0566, picked.longitude, 1e-9);
    }

    @Test
    public void withNoPlaceNearbyConfirmReturnsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelAddressActivity.class)
                .putExtra("lat", new LatLng(0, 0));
        SelAddressActivity nowhere = Robolectric.buildActivity(SelAddressActivity.class, intent).setup().get();
        // Idled so the lookup result has been delivered before the row count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) nowhere.findViewById(R.id.seladdressRecy)).getAdapter().getItemCount());
        // With no rows nothing is ticked, and confirm leaves the activity open.
        click(nowhere, R.id.seladdressConfim);
        assertFalse(nowhere.isFinishing());
    }

    @Test
    public void tappedRowIsReturned() {
        await(() -> list.getAdapter().getItemCount() == 7);
        // A tapped row other than the first must be the one returned, not the row that started
        // ticked.
        row(2).performClick();
        click(activity, R.id.seladdressConfim);
        assertEquals("新能源汽车服务中心", shadowOf(activity).getResultIntent().getStringExtra("address"));
    }
}
