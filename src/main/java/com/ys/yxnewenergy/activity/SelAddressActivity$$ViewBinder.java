/*
 * Binds the address picker's views by resource id. The search box and the result list are stored
 * into the activity's fields, and the confirm and back views each get a debouncing click listener
 * that forwards to the activity's click method. bind has to run after the layout is set, because a
 * required view whose id is missing makes the lookup fail. unbind clears only the two stored
 * fields.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class SelAddressActivity$$ViewBinder<T extends SelAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seladdressEt, "field 'seladdressEt'");
    target.seladdressEt = finder.castView(view, R.id.seladdressEt, "field 'seladdressEt'");
    view = finder.findRequiredView(source, R.id.seladdressRecy, "field 'seladdressRecy'");
    target.seladdressRecy = finder.castView(view, R.id.seladdressRecy, "field 'seladdressRecy'");
    // The confirm and back views are looked up only to attach listeners and are never stored, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.seladdressConfim, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seladdressBack, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.seladdressEt = null;
    target.seladdressRecy = null;
  }
}
