/*
 * Binds the car owner service screen's views onto the activity's fields and sends taps on the two
 * tab images to its click method; unbind clears those fields again. Each required lookup fails
 * with its description string if the layout lacks that id.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;
import com.ys.yxnewenergy.R;

public class CarOwnerServiceActivity$$ViewBinder<T extends com.ys.yxnewenergy.activity.CarOwnerServiceActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceBanner, "field 'serviceBanner'");
    target.serviceBanner = finder.castView(view, R.id.serviceBanner, "field 'serviceBanner'");
    view = finder.findRequiredView(source, R.id.serviceTabCarService, "field 'serviceTabCarService' and method 'click'");
    target.serviceTabCarService = finder.castView(view, R.id.serviceTabCarService, "field 'serviceTabCarService'");
    // Both tabs share one click handler, which tells them apart by view id. The debouncing
    // listener drops a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceTabCarInfo, "field 'serviceTabCarInfo' and method 'click'");
    target.serviceTabCarInfo = finder.castView(view, R.id.serviceTabCarInfo, "field 'serviceTabCarInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceRecy, "field 'serviceRecy'");
    target.serviceRecy = finder.castView(view, R.id.serviceRecy, "field 'serviceRecy'");
  }

  /**
   * Only nulls the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.serviceBanner = null;
    target.serviceTabCarService = null;
    target.serviceTabCarInfo = null;
    target.serviceRecy = null;
  }
}
