/*
 * Checks the shared title bar on PaySuccActivity: the title text shows, and tapping back finishes
 * the activity. It also checks that MyApp.exit finishes every activity still open, here two built
 * one after the other.
 */
package com.ys.yxnewenergy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.NoCarActivity;
import com.ys.yxnewenergy.activity.PaySuccActivity;
import com.ys.yxnewenergy.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void titleBarShowsTitleAndItsBackCloses() {
        PaySuccActivity activity = Robolectric.buildActivity(PaySuccActivity.class).setup().get();
        assertEquals("支付页面", TestSupport.text(activity.getWindow().getDecorView(), R.id.baseTitle));
        TestSupport.click(activity, R.id.baseBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishesEveryOpenActivity() {
        PaySuccActivity first = Robolectric.buildActivity(PaySuccActivity.class).setup().get();
        NoCarActivity second = Robolectric.buildActivity(NoCarActivity.class).setup().get();
        // Neither activity was finished before this call, so both being marked finishing shows
        // that exit reached each of them.
        MyApp.exit();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
