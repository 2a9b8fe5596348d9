/*
 * Connects CarDetailActivity2 to the views of its inflated layout. bind looks up each view by
 * resource id and casts it into the matching package-visible field of the activity. It also
 * attaches click listeners that all forward to the activity's single click method, which then
 * switches on the view id. unbind clears the same seventeen fields, so the activity keeps no view
 * references after teardown. bind must run after the layout is set, since every lookup is
 * required.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

/**
 * T is bounded by CarDetailActivity2 so this code can write the activity's fields directly, which
 * is why those fields are not private.
 */
public class CarDetailActivity2$$ViewBinder<T extends CarDetailActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that gets both a field and a listener, so the listener is attached to
    // the same instance that was stored in the field.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView then converts the view to the declared field type, so a layout whose
    // view class differs from the field fails here at bind time rather than later.
    target.cardetailBanner = finder.castView(finder.findRequiredView(source, R.id.cardetailBanner, "field 'cardetailBanner'"), R.id.cardetailBanner, "field 'cardetailBanner'");
    view = finder.findRequiredView(source, R.id.cardetailBack, "field 'cardetailBack' and method 'click'");
    target.cardetailBack = finder.castView(view, R.id.cardetailBack, "field 'cardetailBack'");
    // DebouncingOnClickListener drops further clicks until the first one has been processed, so a
    // quick double tap on back or a buy button does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener in this method passes the clicked view, and click uses its id to pick the
        // action.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailSearch, "field 'cardetailSearch' and method 'click'");
    target.cardetailSearch = finder.castView(view, R.id.cardetailSearch, "field 'cardetailSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailLocation, "field 'cardetailLocation' and method 'click'");
    target.cardetailLocation = finder.castView(view, R.id.cardetailLocation, "field 'cardetailLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cardetailCarTitle = finder.castView(finder.findRequiredView(source, R.id.cardetailCarTitle, "field 'cardetailCarTitle'"), R.id.cardetailCarTitle, "field 'cardetailCarTitle'");
    target.cardetailCarPrice = finder.castView(finder.findRequiredView(source, R.id.cardetailCarPrice, "field 'cardetailCarPrice'"), R.id.cardetailCarPrice, "field 'cardetailCarPrice'");
    target.cardetailSoldPrice = finder.castView(finder.findRequiredView(source, R.id.cardetailSoldPrice, "field 'cardetailSoldPrice'"), R.id.cardetailSoldPrice, "field 'cardetailSoldPrice'");
    target.cardetailCarType = finder.castView(finder.findRequiredView(source, R.id.cardetailCarType, "field 'cardetailCarType'"), R.id.cardetailCarType, "field 'cardetailCarType'");
    view = finder.findRequiredView(source, R.id.cardetailCarTypeLl, "field 'cardetailCarTypeLl' and method 'click'");
    target.cardetailCarTypeLl = finder.castView(view, R.id.cardetailCarTypeLl, "field 'cardetailCarTypeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailCall, "field 'cardetailCall' and method 'click'");
    target.cardetailCall = finder.castView(view, R.id.cardetailCall, "field 'cardetailCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailGoHome, "field 'cardetailGoHome' and method 'click'");
    target.cardetailGoHome = finder.castView(view, R.id.cardetailGoHome, "field 'cardetailGoHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cardetailFullEarnest = finder.castView(finder.findRequiredView(source, R.id.cardetailFullEarnest, "field 'cardetailFullEarnest'"), R.id.cardetailFullEarnest, "field 'cardetailFullEarnest'");
    view = finder.findRequiredView(source, R.id.cardetailFullEarnestLl, "field 'cardetailFullEarnestLl' and method 'click'");
    target.cardetailFullEarnestLl = finder.castView(view, R.id.cardetailFullEarnestLl, "field 'cardetailFullEarnestLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cardetailFQEarnest = finder.castView(finder.findRequiredView(source, R.id.cardetailFQEarnest, "field 'cardetailFQEarnest'"), R.id.cardetailFQEarnest, "field 'cardetailFQEarnest'");
    view = finder.findRequiredView(source, R.id.cardetailFQEarnestLl, "field 'cardetailFQEarnestLl' and method 'click'");
    target.cardetailFQEarnestLl = finder.castView(view, R.id.cardetailFQEarnestLl, "field 'cardetailFQEarnestLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cardetailIndicator = finder.castView(finder.findRequiredView(source, R.id.cardetailIndicator, "field 'cardetailIndicator'"), R.id.cardetailIndicator, "field 'cardetailIndicator'");
    // Last lookup: the tab layout, which initView fills with its tab entries.
    target.t22 = finder.castView(finder.findRequiredView(source, R.id.t2_2, "field 't22'"), R.id.t2_2, "field 't22'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so a field added to bind must also be cleared here.
    target.cardetailBanner = null;
    target.cardetailBack = null;
    target.cardetailSearch = null;
    target.cardetailLocation = null;
    target.cardetailCarTitle = null;
    target.cardetailCarPrice = null;
    target.cardetailSoldPrice = null;
    target.cardetailCarType = null;
    target.cardetailCarTypeLl = null;
    target.cardetailCall = null;
    target.cardetailGoHome = null;
    target.cardetailFullEarnest = null;
    target.cardetailFullEarnestLl = null;
    target.cardetailFQEarnest = null;
    target.cardetailFQEarnestLl = null;
    target.cardetailIndicator = null;
    target.t22 = null;
  }
}
