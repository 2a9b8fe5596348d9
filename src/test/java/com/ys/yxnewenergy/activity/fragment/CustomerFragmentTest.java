/*
 * Opens the main screen as a logged-in user with location granted. It checks that the service
 * fragment's WebView loads the service page, and that a callphone call from that page opens the
 * dialler. The fragment comes from the FragmentFactory singleton, so the test reads the same
 * instance the activity shows. The controller field lets tearDown destroy the screen.
 */
package com.ys.yxnewenergy.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CustomerFragmentTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // FragmentFactory's fragments outlive the activity: the screen must go as a user leaves it.
        controller.pause().stop().destroy();
    }

    @Test
    public void servicePageLoadsAndCallphoneDials() {
        TestSupport.loggedIn();
        // Both location permissions are granted before setup, as in the home tab tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        CustomerFragment customer = FragmentFactory.getInstance().getCustomerFragment();
        assertEquals("https://m.service-host.example/#/service", shadowOf(customer.mWebView).getLastLoadedUrl());
        // The callback id is empty; the test checks the started intent, not a reply to the page.
        TestSupport.page(customer.mWebView, "callphone", "{\"data\":\"400-800-0001\"}", "");
        // The dial is started from the hosting activity, not from the fragment.
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0001", dial.getDataString());
    }
}
