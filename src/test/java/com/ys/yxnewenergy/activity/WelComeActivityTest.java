/*
 * Covers the launch screen. After a two-second splash it shows the consent popup, but with consent
 * and a token already stored it goes straight to the main screen. Agreeing stores "isagree" as "1"
 * and opens login with clear-top, while disagreeing exits and stores nothing. The agreement and
 * policy links each open the web page with their own url and title. Leaving during the splash, or
 * starting as an instance that is not the task root, opens nothing. Every test starts from an
 * empty store, and idleFor advances the main looper by the splash time.
 */
package com.ys.yxnewenergy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Before
    public void clearStore() {
        // Cleared so consent and a token from earlier tests cannot skip the popup.
        Constant.clear();
    }

    private WelComeActivity launchAndWaitSplash() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // During the splash the popup is not yet in the window.
        assertNull("no popup before the splash ends", activity.getWindow().getDecorView().findViewById(R.id.pop_agree));
        // Two seconds of looper time end the splash and run what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return activity;
    }

    /**
     * Fails unless the view is in the window and shown, then returns it so the test can click it.
     */
    private static View shown(WelComeActivity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        assertTrue(view != null && view.isShown());
        return view;
    }

    @Test
    public void agreeStoresConsentAndOpensLogin() {
        WelComeActivity activity = launchAndWaitSplash();
        shown(activity, R.id.pop_agree).performClick();
        assertEquals("1", Constant.getData("isagree"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set on the login intent.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentGivenAndLoggedInGoesStraightToMain() {
        Constant.setData("isagree", "1");
        Constant.setData("token", "abc");
        WelComeActivity activity = launchAndWaitSplash();
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.pop_agree));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyLeavesTheConsentPopupAndTheScreen() {
        WelComeActivity activity = launchAndWaitSplash();
        // Back while the popup is up keeps both the screen and the popup, and stores no consent;
        // agreeing afterwards still works.
        TestSupport.back(activity);
        assertFalse(activity.isFinishing());
        shown(activity, R.id.pop_agree);
        assertEquals("", Constant.getData("isagree"));
        shown(activity, R.id.pop_agree).performClick();
        assertEquals("1", Constant.getData("isagree"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheSplashOpensNothing() {
        Constant.setData("isagree", "1");
        // Consent is set so the end of the splash would navigate; leaving before then must cancel
        // that.
        ActivityController<WelComeActivity> controller = Robolectric.buildActivity(WelComeActivity.class).setup();
        WelComeActivity activity = controller.get();
        TestSupport.back(activity);
        assertTrue(activity.isFinishing());
        // Destroyed before the splash time passes; the delayed step must start no screen
        // afterwards.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void disagreeExits() {
        WelComeActivity activity = launchAndWaitSplash();
        shown(activity, R.id.pop_disagree).performClick();
        assertTrue(activity.isFinishing());
        // Disagreeing leaves consent unset.
        assertEquals("", Constant.getData("isagree"));
    }

    @Test
    public void agreementAndPolicyOpenTheirPages() {
        WelComeActivity activity = launchAndWaitSplash();
        shown(activity, R.id.pop_xy).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.company.example/#/Article/UserAgreement", web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
        shown(activity, R.id.pop_zc).performClick();
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.company.example/#/Article/PrivacyAgreement", web.getStringExtra("url"));
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void instanceThatIsNotTaskRootFinishesWithoutPopup() {
        ActivityController<WelComeActivity> controller = Robolectric.buildActivity(WelComeActivity.class);
        // Set on the shadow before setup, so onCreate already sees a non-root instance; such an
        // instance finishes and never shows the popup.
        shadowOf(controller.get()).setIsTaskRoot(false);
        WelComeActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.isFinishing());
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.pop_agree));
    }
}
