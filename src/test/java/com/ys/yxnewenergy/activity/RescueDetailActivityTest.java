/*
 * Tests the rescue-detail screen. Each open first creates a rescue on the server through
 * ApiRetrofit, fetches it back, and passes it in the "bean" extra, the way the map screen opens
 * it. The tests use two coordinate pairs: the first gives a rescue with an assigned unit and a
 * call button, and the second gives one that is still waiting for a unit. MapActivity.instance is
 * a static field that decides whether cancelling opens the map, so setUp clears it before each
 * test.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RescueDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.loggedIn();
        // The service number that the customer-service call button must dial.
        Constant.setData("KFMobile", "400-800-0001");
        MapActivity.instance = null;
    }

    /** A rescue asked for at this place (type 2, 维修救援), opened as MapActivity opens it. */
    private RescueDetailActivity open(double lat, double lon) {
        // toBlocking().first() waits for each call's single result, so the rescue exists on the
        // server before it is fetched on the next line.
        ApiRetrofit.getInstance().subrescue("1", "2", "福田区福中三路1号", lat, lon).toBlocking().first();
        RescueBean bean = ApiRetrofit.getInstance().getresuceData().toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RescueDetailActivity.class).putExtra("bean", bean);
        return Robolectric.buildActivity(RescueDetailActivity.class, intent).setup().get();
    }

    @Test
    public void assignedRescueShowsItsUnitAndCalls() {
        RescueDetailActivity activity = open(22.5431, 114.0579);
        View root = activity.getWindow().getDecorView();
        assertEquals("启程E1|粤B12345", text(root, R.id.rescueImgrescuePlate));
        // The creation time changes on each run, so only its yyyy-MM-dd HH:mm shape is checked.
        assertTrue(text(root, R.id.rescueDate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("救援地址：福田区福中三路1号", text(root, R.id.rescueAddress));
        assertEquals("救援项目：维修救援", text(root, R.id.rescueType));
        assertEquals("呼救姓名：张伟", text(root, R.id.rescuePersonName));
        assertEquals("联系电话：13800000001", text(root, R.id.rescuePersonContact));
        assertEquals("救援单位：福田新能源维修中心", text(root, R.id.rescueingCompany));
        assertEquals("联系电话：0755-82000001", text(root, R.id.rescueingContact));
        // The call button is visible only because a unit is assigned; the unassigned case expects
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rescueCall).getVisibility());

        click(activity, R.id.rescueCall);
        // Each call button starts an intent with a tel: URI, one built from the unit's number and
        // the other from the stored KFMobile.
        assertEquals("tel:0755-82000001", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.rescueCallKF);
        assertEquals("tel:400-800-0001", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.rescueBack);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarOwnerServiceActivity.class.getName(), back.getComponent().getClassName());
        // Going back must open CarOwnerServiceActivity with CLEAR_TOP set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void unassignedRescueRefreshesUntilItEnds() {
        // These coordinates are expected to yield a rescue that no unit has accepted.
        RescueDetailActivity activity = open(39.9042, 116.4074);
        assertEquals(View.GONE, activity.findViewById(R.id.rescueCall).getVisibility());
        assertEquals("等待救援单位受理", text(activity.getWindow().getDecorView(), R.id.rescueingCompany));

        // The test ends the rescue on the server directly, so the next refresh must find it ended,
        // show the ended toast and finish.
        ApiRetrofit.getInstance().cancelJY().toBlocking().first();
        click(activity, R.id.rescueReflush);
        awaitToast("救援已结束");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelOpensTheRescueMapUnlessOneIsOpen() {
        RescueDetailActivity activity = open(22.5431, 114.0579);
        click(activity, R.id.rescueCancel);
        awaitToast("救援已取消");
        Intent map = awaitStarted(activity);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The default value of 0 makes a missing extra fail the check, since 6 is expected.
        assertEquals(6, map.getIntExtra("position", 0));
        assertTrue(activity.isFinishing());

        // with a map screen alive (the detail was opened from it) it only closes
        MapActivity.instance = activity;
        activity = open(22.5431, 114.0579);
        click(activity, R.id.rescueCancel);
        awaitToast("救援已取消");
        // Finishing follows the asynchronous cancel, so the test waits for it before it checks
        // that no screen was started.
        TestSupport.await(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
