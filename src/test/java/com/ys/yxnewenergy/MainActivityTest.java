/*
 * Robolectric tests for MainActivity's tab screen, run with a logged-in user and location
 * permissions granted. setUp builds the activity through resume and finds the pager. assertShowing
 * runs the main looper for a second, then checks that the pager, the tab bar and the fragment's
 * visible hint all agree. back sends a back key-down and runs pending tasks. The tests cover
 * switching tabs by tapping labels and by new intents, and back navigating inside a web tab versus
 * leaving the app.
 */
package com.ys.yxnewenergy;

import static com.ys.yxnewenergy.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.ys.yxnewenergy.activity.fragment.FragmentFactory;
import com.ys.yxnewenergy.weight.MyViewPager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MyViewPager pager;

    @Before
    public void setUp() {
        // Runs before the activity is built, so MainActivity starts with the user already logged
        // in.
        TestSupport.loggedIn();
        // Granted before launch, as a user would have done.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.vp_main);
    }

    @After
    public void tearDown() {
        // FragmentFactory's fragments outlive the activity: the screen must go as a user leaves it.
        controller.pause().stop().destroy();
    }

    /** The pager shows this fragment's page (the one told it is visible), and the tab bar marks the same tab. */
    private void assertShowing(int tab, Fragment page) {
        // One second of main-looper time lets posted tab and page changes finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(tab, pager.getCurrentItem());
        assertEquals(tab, ((CommonTabLayout) activity.findViewById(R.id.main_tab)).getCurrentTab());
        assertTrue(page.getUserVisibleHint());
    }

    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchByTapAndByIntent() {
        FragmentFactory fragments = FragmentFactory.getInstance();
        assertShowing(0, fragments.getHomeFragment());
        View root = activity.getWindow().getDecorView();
        tap(root, "客服");
        assertShowing(1, fragments.getCustomerFragment());
        tap(root, "我的");
        assertShowing(3, fragments.getMineFragment());

        // A new intent carrying position 2 switches to the third tab.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("position", 2));
        assertShowing(2, fragments.getOrderFragment());
        // A new intent without a position leaves the current tab as it is.
        controller.newIntent(new Intent(activity, MainActivity.class));
        assertShowing(2, fragments.getOrderFragment());
    }

    @Test
    public void backGoesBackInAShownWebTabElseExits() {
        // The customer tab's web view comes straight from the shared fragment, before its tab has
        // been shown.
        WebView customer = FragmentFactory.getInstance().getCustomerFragment().getView().findViewById(R.id.webview);
        // The page as loaded, then a link followed in it.
        shadowOf(customer).pushEntryToHistory(customer.getUrl());
        shadowOf(customer).pushEntryToHistory("https://m.service-host.example/#/chat");
        View root = activity.getWindow().getDecorView();
        tap(root, "客服");
        back();
        // Back in the shown web tab goes one entry back in its history, and the activity stays
        // open.
        assertEquals("https://m.service-host.example/#/service", customer.getUrl());
        assertFalse(activity.isFinishing());

        // The history again has an entry to go back to, but the web tab is no longer the one
        // shown.
        shadowOf(customer).pushEntryToHistory("https://m.service-host.example/#/chat");
        tap(root, "首页");
        back();
        // So back on the home tab exits rather than navigating the hidden web view.
        assertTrue(activity.isFinishing());
    }
}
