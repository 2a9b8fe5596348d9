/*
 * Binds the views of CarDetailActivity's layout into its eighteen view fields, and wires seven of
 * them to the activity's single click(View) handler. bind resolves each id against the source,
 * casts the view to the field's type and stores it on the target. For clickable views, it also
 * attaches a listener that forwards to target.click. unbind nulls the same eighteen fields, so
 * bind must have run before the fields are read and they must not be read after unbind.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.ys.yxnewenergy.R;

/**
 * T is bounded by CarDetailActivity so the binder can assign the activity's package-private view
 * fields directly and call its click method.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached to the view just
    // found, before the next findRequiredView reassigns it.
    View view;
    // findRequiredView throws if the id is not found in source, and its message uses the
    // description string. A layout that lacks any of these ids therefore stops binding at that
    // view, leaving the later fields null.
    view = finder.findRequiredView(source, R.id.cardetailBanner, "field 'cardetailBanner'");
    // castView casts to the field's declared type, here Banner; if the layout uses a different
    // widget class for this id, binding fails here.
    target.cardetailBanner = finder.castView(view, R.id.cardetailBanner, "field 'cardetailBanner'");
    view = finder.findRequiredView(source, R.id.cardetailBack, "field 'cardetailBack' and method 'click'");
    target.cardetailBack = finder.castView(view, R.id.cardetailBack, "field 'cardetailBack'");
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a burst of rapid taps reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailSearch, "field 'cardetailSearch' and method 'click'");
    target.cardetailSearch = finder.castView(view, R.id.cardetailSearch, "field 'cardetailSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailLocation, "field 'cardetailLocation'");
    target.cardetailLocation = finder.castView(view, R.id.cardetailLocation, "field 'cardetailLocation'");
    view = finder.findRequiredView(source, R.id.cardetailCarTitle, "field 'cardetailCarTitle'");
    target.cardetailCarTitle = finder.castView(view, R.id.cardetailCarTitle, "field 'cardetailCarTitle'");
    view = finder.findRequiredView(source, R.id.cardetailCarPrice, "field 'cardetailCarPrice'");
    target.cardetailCarPrice = finder.castView(view, R.id.cardetailCarPrice, "field 'cardetailCarPrice'");
    view = finder.findRequiredView(source, R.id.cardetailSoldPrice, "field 'cardetailSoldPrice'");
    target.cardetailSoldPrice = finder.castView(view, R.id.cardetailSoldPrice, "field 'cardetailSoldPrice'");
    view = finder.findRequiredView(source, R.id.cardetailCarType, "field 'cardetailCarType'");
    target.cardetailCarType = finder.castView(view, R.id.cardetailCarType, "field 'cardetailCarType'");
    // Every clickable view shares the one click handler, which tells them apart by view id, so
    // these ids must match the cases in CarDetailActivity.click.
    view = finder.findRequiredView(source, R.id.cardetailCarTypeLl, "field 'cardetailCarTypeLl' and method 'click'");
    target.cardetailCarTypeLl = finder.castView(view, R.id.cardetailCarTypeLl, "field 'cardetailCarTypeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailVp, "field 'cardetailVp'");
    target.cardetailVp = finder.castView(view, R.id.cardetailVp, "field 'cardetailVp'");
    view = finder.findRequiredView(source, R.id.cardetailCall, "field 'cardetailCall' and method 'click'");
    target.cardetailCall = finder.castView(view, R.id.cardetailCall, "field 'cardetailCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailGoHome, "field 'cardetailGoHome' and method 'click'");
    target.cardetailGoHome = finder.castView(view, R.id.cardetailGoHome, "field 'cardetailGoHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailFullEarnest, "field 'cardetailFullEarnest'");
    target.cardetailFullEarnest = finder.castView(view, R.id.cardetailFullEarnest, "field 'cardetailFullEarnest'");
    // Only the Ll containers get listeners; the TextViews inside them, such as
    // cardetailFullEarnest, are bound for text only.
    view = finder.findRequiredView(source, R.id.cardetailFullEarnestLl, "field 'cardetailFullEarnestLl' and method 'click'");
    target.cardetailFullEarnestLl = finder.castView(view, R.id.cardetailFullEarnestLl, "field 'cardetailFullEarnestLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailFQEarnest, "field 'cardetailFQEarnest'");
    target.cardetailFQEarnest = finder.castView(view, R.id.cardetailFQEarnest, "field 'cardetailFQEarnest'");
    view = finder.findRequiredView(source, R.id.cardetailFQEarnestLl, "field 'cardetailFQEarnestLl' and method 'click'");
    target.cardetailFQEarnestLl = finder.castView(view, R.id.cardetailFQEarnestLl, "field 'cardetailFQEarnestLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardetailIndicator, "field 'cardetailIndicator'");
    target.cardetailIndicator = finder.castView(view, R.id.cardetailIndicator, "field 'cardetailIndicator'");
    // This id has no cardetail prefix, but the pattern is the same: the field name and id must
    // match the activity's tabLayout field.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity holds no view
   * references afterwards; any code reading these fields later sees null.
   */
  @Override
  public void unbind(T target) {
    target.cardetailBanner = null;
    target.cardetailBack = null;
    target.cardetailSearch = null;
    target.cardetailLocation = null;
    target.cardetailCarTitle = null;
    target.cardetailCarPrice = null;
    target.cardetailSoldPrice = null;
    target.cardetailCarType = null;
    target.cardetailCarTypeLl = null;
    target.cardetailVp = null;
    target.cardetailCall = null;
    target.cardetailGoHome = null;
    target.cardetailFullEarnest = null;
    target.cardetailFullEarnestLl = null;
    target.cardetailFQEarnest = null;
    target.cardetailFQEarnestLl = null;
    target.cardetailIndicator = null;
    target.tabLayout = null;
  }
}
