/*
 * Binds the nickname screen's input and submit button into the activity's fields, with a
 * debouncing listener on the button that forwards to click; unbind clears both fields.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class SetNickNameActivity$$ViewBinder<T extends SetNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setNickNameEt, "field 'setNickNameEt'");
    target.setNickNameEt = finder.castView(view, R.id.setNickNameEt, "field 'setNickNameEt'");
    view = finder.findRequiredView(source, R.id.setNickNameBtn, "field 'setNickNameBtn' and method 'click'");
    target.setNickNameBtn = finder.castView(view, R.id.setNickNameBtn, "field 'setNickNameBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.setNickNameEt = null;
    target.setNickNameBtn = null;
  }
}
