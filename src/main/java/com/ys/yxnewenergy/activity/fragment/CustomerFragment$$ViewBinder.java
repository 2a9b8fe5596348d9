package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ys.yxnewenergy.R;

public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mWebView comes from id webview and view from status_bar_view. initView hands the latter to
    // ImmersionBar.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (BridgeWebView) finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulled on unbind. canGoBack and goBack both check mWebView for null.
    target.mWebView = null;
    target.view = null;
  }
}
