/*
 * Binds the pay-success screen's two buttons to fields of PaySuccActivity and routes both of their
 * taps into its single click method, which tells them apart by view id; unbind clears the two
 * fields again.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class PaySuccActivity$$ViewBinder<T extends PaySuccActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up inside source, and the description string names the field
    // and method in the error raised when the layout lacks that view.
    view = finder.findRequiredView(source, R.id.succOrderDetail, "field 'succOrderDetail' and method 'click'");
    target.succOrderDetail = finder.castView(view, R.id.succOrderDetail, "field 'succOrderDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.succBackToMain, "field 'succBackToMain' and method 'click'");
    target.succBackToMain = finder.castView(view, R.id.succBackToMain, "field 'succBackToMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.succOrderDetail = null;
    target.succBackToMain = null;
  }
}
