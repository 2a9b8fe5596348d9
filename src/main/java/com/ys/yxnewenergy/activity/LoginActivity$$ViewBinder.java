/*
 * Connects LoginActivity's layout to its fields and its click handler. bind finds each view by
 * resource id in source through the Finder and casts it into the matching field of target. For
 * clickable views it also installs a DebouncingOnClickListener that forwards the view to
 * target.click. Ten views send their clicks there, so click must tell them apart by view id.
 * unbind clears the fifteen stored view fields and removes no listeners.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error. One view variable is reused for every lookup, so each
    // listener below attaches to the view found just before it.
    view = finder.findRequiredView(source, R.id.loginByPhone, "field 'loginByPhone' and method 'click'");
    // castView checks that the view fits the field's declared type and fails with a descriptive
    // message if it does not.
    target.loginByPhone = finder.castView(view, R.id.loginByPhone, "field 'loginByPhone'");
    // DebouncingOnClickListener suppresses clicks that follow too quickly after a handled one, so
    // a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, and click picks the action from its id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginByAccount, "field 'loginByAccount' and method 'click'");
    target.loginByAccount = finder.castView(view, R.id.loginByAccount, "field 'loginByAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The input fields get no listener; they are stored only so their text can be read later.
    view = finder.findRequiredView(source, R.id.loginByPhone_Phone_et, "field 'loginByPhonePhoneEt'");
    target.loginByPhonePhoneEt = finder.castView(view, R.id.loginByPhone_Phone_et, "field 'loginByPhonePhoneEt'");
    view = finder.findRequiredView(source, R.id.loginByPhone_Vcode_Et, "field 'loginByPhoneVcodeEt'");
    target.loginByPhoneVcodeEt = finder.castView(view, R.id.loginByPhone_Vcode_Et, "field 'loginByPhoneVcodeEt'");
    view = finder.findRequiredView(source, R.id.loginByPhone_Vcode_Tv, "field 'loginByPhoneVcodeTv' and method 'click'");
    target.loginByPhoneVcodeTv = finder.castView(view, R.id.loginByPhone_Vcode_Tv, "field 'loginByPhoneVcodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two containers are the phone and account panels that click shows and hides.
    view = finder.findRequiredView(source, R.id.loginByPhoneLL, "field 'loginByPhoneLL'");
    target.loginByPhoneLL = finder.castView(view, R.id.loginByPhoneLL, "field 'loginByPhoneLL'");
    view = finder.findRequiredView(source, R.id.loginByAccountLL, "field 'loginByAccountLL'");
    target.loginByAccountLL = finder.castView(view, R.id.loginByAccountLL, "field 'loginByAccountLL'");
    view = finder.findRequiredView(source, R.id.loginByAccount_Phone_Et, "field 'loginByAccountPhoneEt'");
    target.loginByAccountPhoneEt = finder.castView(view, R.id.loginByAccount_Phone_Et, "field 'loginByAccountPhoneEt'");
    view = finder.findRequiredView(source, R.id.loginByAccount_Pwd_Et, "field 'loginByAccountPwdEt'");
    target.loginByAccountPwdEt = finder.castView(view, R.id.loginByAccount_Pwd_Et, "field 'loginByAccountPwdEt'");
    view = finder.findRequiredView(source, R.id.loginRegTv, "field 'loginRegTv' and method 'click'");
    target.loginRegTv = finder.castView(view, R.id.loginRegTv, "field 'loginRegTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginForgetPwd, "field 'loginForgetPwd' and method 'click'");
    target.loginForgetPwd = finder.castView(view, R.id.loginForgetPwd, "field 'loginForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'click'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox is stored only so click can read its state before logging in.
    view = finder.findRequiredView(source, R.id.loginCheck, "field 'loginCheck'");
    target.loginCheck = finder.castView(view, R.id.loginCheck, "field 'loginCheck'");
    view = finder.findRequiredView(source, R.id.loginXY, "field 'loginXY' and method 'click'");
    target.loginXY = finder.castView(view, R.id.loginXY, "field 'loginXY'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginZC, "field 'loginZC' and method 'click'");
    target.loginZC = finder.castView(view, R.id.loginZC, "field 'loginZC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // loginRegTv2 and loginForgetPwd2 get click handling but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.loginRegTv2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginForgetPwd2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginByPhone = null;
    target.loginByAccount = null;
    target.loginByPhonePhoneEt = null;
    target.loginByPhoneVcodeEt = null;
    target.loginByPhoneVcodeTv = null;
    target.loginByPhoneLL = null;
    target.loginByAccountLL = null;
    target.loginByAccountPhoneEt = null;
    target.loginByAccountPwdEt = null;
    target.loginRegTv = null;
    target.loginForgetPwd = null;
    target.loginBtn = null;
    target.loginCheck = null;
    target.loginXY = null;
    target.loginZC = null;
  }
}
