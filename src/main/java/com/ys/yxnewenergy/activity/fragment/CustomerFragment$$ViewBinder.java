package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ys.yxnewenergy.R;

public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mWebView comes from id webview and status_bar_view from the id of the same name. initView
    // hands the latter to ImmersionBar.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.status_bar_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulled on unbind. canGoBack and goBack both check mWebView for null.
    target.mWebView = null;
    target.status_bar_view = null;
  }
}
