/*
 * Connects MapActivity's seven view fields to the views in its layout and routes clicks on three
 * of them to the activity. bind looks up each view by id, casts it into the matching target field,
 * and attaches one shared click path to viewRelocation, mapBack and mapHistroy, each of which
 * calls target.click. A view missing from the layout makes the lookup fail with the quoted field
 * text as its description. unbind only clears the fields, so bind has to run before the activity
 * touches any of them.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class MapActivity$$ViewBinder<T extends com.ys.yxnewenergy.activity.MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.fixAndRescueView, "field 'fixAndRescueView'");
    target.fixAndRescueView = finder.castView(view, R.id.fixAndRescueView, "field 'fixAndRescueView'");
    view = finder.findRequiredView(source, R.id.viewRelocation, "field 'viewRelocation' and method 'click'");
    target.viewRelocation = finder.castView(view, R.id.viewRelocation, "field 'viewRelocation'");
    // Rapid repeated taps are dropped by the debouncing listener, so target.click sees one click
    // per burst; the same wrapper is used for mapBack and mapHistroy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapDefaultLL, "field 'mapDefaultLL'");
    target.mapDefaultLL = finder.castView(view, R.id.mapDefaultLL, "field 'mapDefaultLL'");
    view = finder.findRequiredView(source, R.id.mapBack, "field 'mapBack' and method 'click'");
    target.mapBack = finder.castView(view, R.id.mapBack, "field 'mapBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapTitle, "field 'mapTitle'");
    target.mapTitle = finder.castView(view, R.id.mapTitle, "field 'mapTitle'");
    view = finder.findRequiredView(source, R.id.mapHistroy, "field 'mapHistroy' and method 'click'");
    target.mapHistroy = finder.castView(view, R.id.mapHistroy, "field 'mapHistroy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.fixAndRescueView = null;
    target.viewRelocation = null;
    target.mapDefaultLL = null;
    target.mapBack = null;
    target.mapTitle = null;
    target.mapHistroy = null;
  }
}
