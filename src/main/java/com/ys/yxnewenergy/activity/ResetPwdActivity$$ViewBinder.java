/*
 * Binds the reset-password screen's views to ResetPwdActivity fields and sends clicks on close,
 * the code label and the submit button to the activity's click(View). bind casts each view found
 * in source to its field type, and findRequiredView fails, naming the field, when an id is
 * missing. unbind nulls all six fields.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repwdClose, "field 'repwdClose' and method 'click'");
    target.repwdClose = finder.castView(view, R.id.repwdClose, "field 'repwdClose'");
    // Each of the three debounced listeners calls the same click method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.repwdPhoneEt = finder.castView(finder.findRequiredView(source, R.id.repwdPhoneEt, "field 'repwdPhoneEt'"), R.id.repwdPhoneEt, "field 'repwdPhoneEt'");
    target.repwdVcodeEt = finder.castView(finder.findRequiredView(source, R.id.repwdVcodeEt, "field 'repwdVcodeEt'"), R.id.repwdVcodeEt, "field 'repwdVcodeEt'");
    view = finder.findRequiredView(source, R.id.repwdVcodeTv, "field 'repwdVcodeTv' and method 'click'");
    target.repwdVcodeTv = finder.castView(view, R.id.repwdVcodeTv, "field 'repwdVcodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The new-password field has no click binding, so it is only looked up and cast.
    target.rwpwdNewPwd = finder.castView(finder.findRequiredView(source, R.id.rwpwdNewPwd, "field 'rwpwdNewPwd'"), R.id.rwpwdNewPwd, "field 'rwpwdNewPwd'");
    view = finder.findRequiredView(source, R.id.repwdBtn, "field 'repwdBtn' and method 'click'");
    target.repwdBtn = finder.castView(view, R.id.repwdBtn, "field 'repwdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields bind set. The listeners are not removed.
    target.repwdClose = null;
    target.repwdPhoneEt = null;
    target.repwdVcodeEt = null;
    target.repwdVcodeTv = null;
    target.rwpwdNewPwd = null;
    target.repwdBtn = null;
  }
}
