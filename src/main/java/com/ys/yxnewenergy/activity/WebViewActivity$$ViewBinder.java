/*
 * Binds WebViewActivity's mWebView and status_bar_view to the layout views with ids webview and
 * status_bar_view, failing if either is missing, and sets both back to null in unbind.
 */
package com.ys.yxnewenergy.activity;

import butterknife.ButterKnife;

import com.ys.yxnewenergy.R;

public class WebViewActivity$$ViewBinder<T extends com.ys.yxnewenergy.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    public WebViewActivity$$ViewBinder() {
    }


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's BridgeWebView type.
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.status_bar_view = finder.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.status_bar_view = null;
    }
}
