/*
 * Connects the registration form to RegisiterActivity. The close icon, the send-code text and the
 * submit button are assigned to fields and pass their taps to its click method, while the phone,
 * code and password inputs are assigned to fields only. unbind nulls all six fields.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class RegisiterActivity$$ViewBinder<T extends RegisiterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repwdClose, "field 'repwdClose' and method 'click'");
    target.repwdClose = finder.castView(view, R.id.repwdClose, "field 'repwdClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three input fields get no listener; the activity reads their text when a submit or
    // send-code tap arrives.
    view = finder.findRequiredView(source, R.id.regPhoneEt, "field 'regPhoneEt'");
    target.regPhoneEt = finder.castView(view, R.id.regPhoneEt, "field 'regPhoneEt'");
    view = finder.findRequiredView(source, R.id.regVcodeEt, "field 'regVcodeEt'");
    target.regVcodeEt = finder.castView(view, R.id.regVcodeEt, "field 'regVcodeEt'");
    // After a code is sent, the activity also passes this view and another listener to
    // CountDownUtil.
    view = finder.findRequiredView(source, R.id.regVcodeTv, "field 'regVcodeTv' and method 'click'");
    target.regVcodeTv = finder.castView(view, R.id.regVcodeTv, "field 'regVcodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regNewPwd, "field 'regNewPwd'");
    target.regNewPwd = finder.castView(view, R.id.regNewPwd, "field 'regNewPwd'");
    view = finder.findRequiredView(source, R.id.regBtn, "field 'regBtn' and method 'click'");
    target.regBtn = finder.castView(view, R.id.regBtn, "field 'regBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.repwdClose = null;
    target.regPhoneEt = null;
    target.regVcodeEt = null;
    target.regVcodeTv = null;
    target.regNewPwd = null;
    target.regBtn = null;
  }
}
