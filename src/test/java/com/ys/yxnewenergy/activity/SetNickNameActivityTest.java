/*
 * Exercises the nickname screen. It opens prefilled with the stored "username" and trims the typed
 * name before sending it to the stub server. On success it stores the new name, shows a toast and
 * closes. A blank name gets a toast and is refused before anything is sent. Each test starts as a
 * logged-in user whose stored name is set in login().
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetNickNameActivityTest {

    @Before
    public void login() {
        TestSupport.loggedIn();
        Constant.setData("username", "老王");
    }

    @Test
    public void prefilledNameIsChangedStoredAndClosed() {
        SetNickNameActivity activity = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        assertEquals("设置用户名", text(activity.getWindow().getDecorView(), R.id.baseTitle));
        assertEquals("老王", text(activity.getWindow().getDecorView(), R.id.setNickNameEt));
        // Surrounding spaces are typed on purpose: both the store and the server must end up with
        // the trimmed name.
        type(activity, R.id.setNickNameEt, "  小李  ");
        click(activity, R.id.setNickNameBtn);
        awaitToast("修改成功");
        assertEquals("小李", Constant.getData("username"));
        // Read from the stub server's user, proving the change was sent and not only stored
        // locally.
        assertEquals("小李", TestSupport.serverUser().getUsername());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankNameIsRefusedBeforeSending() {
        SetNickNameActivity activity = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        // Spaces alone count as blank.
        type(activity, R.id.setNickNameEt, "   ");
        click(activity, R.id.setNickNameBtn);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // No dialog was shown, which the test treats as no request having been sent.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        assertEquals("老王", Constant.getData("username"));
        assertFalse(activity.isFinishing());
    }
}
