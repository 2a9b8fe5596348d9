/*
 * Binds the city picker's views by resource id. The selected-city text, the relocate view and the
 * grid list are stored into the activity's fields, and the relocate view also gets a debouncing
 * click listener that forwards to click. unbind nulls all three fields.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class SelCityActivity$$ViewBinder<T extends SelCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selCitySelTv, "field 'selCitySelTv'");
    target.selCitySelTv = finder.castView(view, R.id.selCitySelTv, "field 'selCitySelTv'");
    // A single lookup both stores this view and wires its listener, because it is used as a field
    // and also as a click target.
    view = finder.findRequiredView(source, R.id.selCityReLocation, "field 'selCityReLocation' and method 'click'");
    target.selCityReLocation = finder.castView(view, R.id.selCityReLocation, "field 'selCityReLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selCityRecy, "field 'selCityRecy'");
    target.selCityRecy = finder.castView(view, R.id.selCityRecy, "field 'selCityRecy'");
  }

  @Override public void unbind(T target) {
    target.selCitySelTv = null;
    target.selCityReLocation = null;
    target.selCityRecy = null;
  }
}
