/*
 * Tests the web page host. It loads the "url" extra under the "title" extra and finishes when no
 * url is given. It also answers calls the page makes through the JavaScript bridge by handler
 * name. TestSupport.page passes a handler name, JSON data and a callback id into the WebView, and
 * replies come back as a _reply script evaluated in the page. The handlers covered are user info,
 * dialling, back-or-close, saving an image to the album and sharing to WeChat. A final test checks
 * the WeChat entry activity's toast once a share completes.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "https://m.carapp.example/#/sharePoster";
    private StubServer server;
    private WebViewActivity activity;
    private WebView web;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // getUserinfo must hand back exactly this stored string.
        Constant.setData("logindata", "{\"id\":1,\"username\":\"新能源车主\"}");
        activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", URL).putExtra("title", "分享海报")).setup().get();
        web = activity.findViewById(R.id.webview);
    }

    /**
     * Every call uses callback id "cb1", which the reply has to echo.
     */
    private void page(String handler, String data) {
        TestSupport.page(web, handler, data, "cb1");
    }

    /**
     * Wraps a value as {"data": value}, the shape the handlers read; JSONObject.quote escapes it
     * as a JSON string.
     */
    private static String data(String value) {
        return "{\"data\":" + JSONObject.quote(value) + "}";
    }

    @Test
    public void loadsItsPageAndGivesItTheLoginData() {
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // the secure page loads no insecure script or content
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        page("getUserinfo", "");
        // The stored JSON goes back as one quoted string, not as an object.
        assertEquals("WebViewJavascriptBridge._reply(\"cb1\"," + JSONObject.quote(Constant.getData("logindata")) + ")",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void withoutUrlItCloses() {
        // Both a missing extras bundle and a title without a url finish the activity.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("title", "x")).setup().get().isFinishing());
    }

    @Test
    public void callphoneDials() {
        page("callphone", data("400-800-0001"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0001", dial.getDataString());
    }

    @Test
    public void closeWebviewAndBackGoBackThenClose() {
        // The page as loaded, then two links followed in it.
        shadowOf(web).pushEntryToHistory(URL);
        shadowOf(web).pushEntryToHistory("https://m.carapp.example/#/a");
        shadowOf(web).pushEntryToHistory("https://m.carapp.example/#/b");
        // With history left, closeWebview steps back one page instead of finishing.
        page("closeWebview", "");
        assertEquals("https://m.carapp.example/#/a", web.getUrl());
        // The back key steps back the same way.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(URL, web.getUrl());
        assertFalse(activity.isFinishing());
        // On the first page no history is left, so closeWebview now finishes.
        page("closeWebview", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savePicsSavesTheImageToTheAlbum() {
        // The album starts empty; after the save, TestSupport.album reports a DCIM folder named
        // after the app package.
        assertEquals("", TestSupport.album());
        page("savePics", data(server.url() + "/img/poster.png"));
        awaitToast("已保存");
        assertEquals("DCIM/com.ys.yxnewenergy", TestSupport.album());
        // an image that cannot be loaded closes the loading dialog and says so
        page("savePics", data(server.url() + "/img-gone/poster.png"));
        awaitToast("保存失败");
        // The latest dialog is the loading dialog opened for the failed save.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharingWithoutWeChatSaysItCannot() {
        // A call without a "data" value shows no toast at all.
        page("shareWeixin", "{}");
        assertNull(ShadowToast.getLatestToast());
        page("shareWeixin", data(URL));
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        // Reset so the next assert cannot pass on the toast from the first share.
        ShadowToast.reset();
        page("sharePyq", data(URL));
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareWeChatReportsDoneShowsSuccess() {
        // The entry activity stands alone; the response goes straight to onResp, as a finished
        // share would deliver it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // Idled so any toast posted by onResp has run before the check; a cancel must show none.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
    }
}
