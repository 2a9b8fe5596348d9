package com.ys.yxnewenergy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.NoCarActivity;
import com.ys.yxnewenergy.activity.PaySuccActivity;
import com.ys.yxnewenergy.activity.WebViewActivity;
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
        MyApp.exit();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void webPageReadsItsExtrasBeforeItsViewAndClosesWithoutUrl() {
        WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        Intent intent = new Intent().putExtra("url", "https://m.company.example/#/notice").putExtra("title", "消息中心");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("https://m.company.example/#/notice",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
