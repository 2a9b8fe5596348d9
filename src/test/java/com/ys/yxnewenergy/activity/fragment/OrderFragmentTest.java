/*
 * Starts MainActivity with a logged-in user, takes the order fragment's BridgeWebView from the
 * FragmentFactory singleton, and calls its JS bridge handlers the way the page would, through
 * TestSupport.page. Replies to the page are read back as the shadow's last evaluated JavaScript,
 * while side effects show up as started intents, toasts and dialogs. setUp stores logindata before
 * the activity is built, so getUserinfo has a value to send.
 */
package com.ys.yxnewenergy.activity.fragment;

import static com.ys.yxnewenergy.TestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * The page the fragment loads first; getUserinfo replies only while an https page on this host
     * is loaded.
     */
    private static final String ORDERS = "https://m.carapp.example/#/orders";
    private ActivityController<MainActivity> controller;
    private StubServer server;
    private BridgeWebView web;

    @Before
    public void setUp() {
        server = TestSupport.loggedIn();
        // getUserinfo sends back this stored string as-is, inside a JSON string literal.
        Constant.setData("logindata", "{\"id\":1,\"username\":\"新能源车主\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // FragmentFactory is a singleton, so this is the fragment, and the web view, that the
        // activity just showed.
        web = FragmentFactory.getInstance().getOrderFragment().mWebView;
    }

    @After
    public void tearDown() {
        // FragmentFactory's fragments outlive the activity: the screen must go as a user leaves it.
        controller.pause().stop().destroy();
    }

    private String lastReply() {
        // This is only the most recent script, so a request that gets no reply leaves the earlier
        // reply in place.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void getUserinfoAnswersOnlyItsOwnHttpsPage() {
        assertEquals(ORDERS, shadowOf(web).getLastLoadedUrl());
        page(web, "getUserinfo", "", "cb1");
        // The callback id cb1 is echoed back, and the stored JSON is escaped into a string
        // argument.
        assertEquals("WebViewJavascriptBridge._reply(\"cb1\",\"{\\\"id\\\":1,\\\"username\\\":\\\"新能源车主\\\"}\")", lastReply());
        web.loadUrl("http://m.carapp.example/#/orders");
        page(web, "getUserinfo", "", "cb2");
        web.loadUrl("https://m.other.example/#/orders");
        page(web, "getUserinfo", "", "cb3");
        // The reply still belongs to cb1, which shows that neither the http page (cb2) nor the
        // page on another host (cb3) got a reply.
        assertTrue(lastReply().startsWith("WebViewJavascriptBridge._reply(\"cb1\""));
    }

    @Test
    public void closeWebviewGoesBackOnly() {
        // The page as loaded, then a link followed in it.
        shadowOf(web).pushEntryToHistory(ORDERS);
        shadowOf(web).pushEntryToHistory("https://m.carapp.example/#/orderDetail");
        // The first close steps back from orderDetail to ORDERS; the second has no history left to
        // go back to and leaves both the URL and the activity as they were.
        page(web, "closeWebview", "", "");
        assertEquals(ORDERS, web.getUrl());
        page(web, "closeWebview", "", "");
        assertEquals(ORDERS, web.getUrl());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void callphoneDials() {
        page(web, "callphone", "{\"data\":\"400-800-0001\"}", "");
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data field becomes a tel: URI in an ACTION_DIAL intent.
        assertEquals("tel:400-800-0001", dial.getDataString());
    }

    @Test
    public void savePicsSavesTheImageToTheAlbum() {
        // album() is empty before any save, so the value after the toast proves that this save
        // wrote it.
        assertEquals("", TestSupport.album());
        page(web, "savePics", "{\"data\":\"" + server.url() + "/img/order.png\"}", "");
        TestSupport.awaitToast("已保存");
        assertEquals("DCIM/com.ys.yxnewenergy", TestSupport.album());
        // an image that cannot be loaded closes the loading dialog and says so
        page(web, "savePics", "{\"data\":\"" + server.url() + "/img-gone/order.png\"}", "");
        TestSupport.awaitToast("保存失败");
        // The latest dialog is the loading dialog opened for the save, and it is closed again
        // after the failure.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
