/*
 * Binds the home screen's views to HomeFragment's fields and sends clicks from six of them to its
 * single click(View) handler. bind looks up each id in the source through the Finder, casts it
 * into the matching field and attaches a click listener where one is declared. unbind clears the
 * seven view fields after teardown.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup says which binding
    // needed this view.
    view = finder.findRequiredView(source, R.id.homeLocation, "field 'homeLocation' and method 'click'");
    target.homeLocation = finder.castView(view, R.id.homeLocation, "field 'homeLocation'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.homeSearch, "field 'homeSearch' and method 'click'");
    target.homeSearch = finder.castView(view, R.id.homeSearch, "field 'homeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The banner is bound as a field only, with no click listener.
    target.homeBanner = finder.castView(finder.findRequiredView(source, R.id.homeBanner, "field 'homeBanner'"), R.id.homeBanner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.homeBuyCar, "field 'homeBuyCar' and method 'click'");
    target.homeBuyCar = finder.castView(view, R.id.homeBuyCar, "field 'homeBuyCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.homeWl, "field 'homeWl' and method 'click'");
    target.homeWl = finder.castView(view, R.id.homeWl, "field 'homeWl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.homeZpDriver, "field 'homeZpDriver' and method 'click'");
    target.homeZpDriver = finder.castView(view, R.id.homeZpDriver, "field 'homeZpDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The tile grid is also field-only; taps on its items go through the adapter's item listener
    // in HomeFragment.
    target.homeLst = finder.castView(finder.findRequiredView(source, R.id.homeLst, "field 'homeLst'"), R.id.homeLst, "field 'homeLst'");
    // homeMsg has a click binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.homeMsg, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.homeLocation = null;
    target.homeSearch = null;
    target.homeBanner = null;
    target.homeBuyCar = null;
    target.homeWl = null;
    target.homeZpDriver = null;
    target.homeLst = null;
  }
}
