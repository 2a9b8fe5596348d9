/*
 * Binds OrderFragment's web view and status bar placeholder by id through ButterKnife, failing if
 * either is absent from the layout, and clears both fields in unbind.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ys.yxnewenergy.R;

public class OrderFragment$$ViewBinder<T extends com.ys.yxnewenergy.activity.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    // Stored as a plain View, so no cast is needed.
    target.status_bar_view = view;
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.status_bar_view = null;
  }
}
