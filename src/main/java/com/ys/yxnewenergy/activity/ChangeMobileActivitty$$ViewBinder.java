/*
 * Binds the change mobile screen's code link, two text inputs and confirm button onto the
 * activity, and sends taps on the code link and the button to its click method. Missing ids fail
 * with the description strings; unbind nulls the four fields.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class ChangeMobileActivitty$$ViewBinder<T extends com.ys.yxnewenergy.activity.ChangeMobileActivitty>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changeMobileVcodeTv, "field 'changeMobileVcodeTv' and method 'click'");
    target.changeMobileVcodeTv = finder.castView(view, R.id.changeMobileVcodeTv, "field 'changeMobileVcodeTv'");
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changeMobileEt, "field 'changeMobileEt'");
    target.changeMobileEt = finder.castView(view, R.id.changeMobileEt, "field 'changeMobileEt'");
    view = finder.findRequiredView(source, R.id.changeMobileVcodeEt, "field 'changeMobileVcodeEt'");
    target.changeMobileVcodeEt = finder.castView(view, R.id.changeMobileVcodeEt, "field 'changeMobileVcodeEt'");
    view = finder.findRequiredView(source, R.id.changeMobileBtn, "field 'changeMobileBtn' and method 'click'");
    target.changeMobileBtn = finder.castView(view, R.id.changeMobileBtn, "field 'changeMobileBtn'");
    // Uses the same click method as the code link; click tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.changeMobileVcodeTv = null;
    target.changeMobileEt = null;
    target.changeMobileVcodeEt = null;
    target.changeMobileBtn = null;
  }
}
