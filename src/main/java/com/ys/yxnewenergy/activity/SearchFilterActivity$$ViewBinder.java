/*
 * Binds SearchFilterActivity's views to its fields and sends clicks on three of them to its click
 * method. bind looks up each view by id in source, casts it to the field's type and assigns it.
 * unbind clears those same fields. Every lookup is required, so bind needs the activity layout in
 * place.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class SearchFilterActivity$$ViewBinder<T extends SearchFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'click'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    // All three clickable views share target.click, which tells them apart by view id.
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // searchHistroy gets no listener; taps on its labels are handled by the activity through
    // LineBreakLayout.ItemSelect.
    target.searchHistroy = finder.castView(finder.findRequiredView(source, R.id.search_histroy, "field 'searchHistroy'"), R.id.search_histroy, "field 'searchHistroy'");
    view = finder.findRequiredView(source, R.id.searchBack, "field 'searchBack' and method 'click'");
    target.searchBack = finder.castView(view, R.id.searchBack, "field 'searchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchContentEt = finder.castView(finder.findRequiredView(source, R.id.searchContentEt, "field 'searchContentEt'"), R.id.searchContentEt, "field 'searchContentEt'");
    view = finder.findRequiredView(source, R.id.searchGo, "field 'searchGo' and method 'click'");
    target.searchGo = finder.castView(view, R.id.searchGo, "field 'searchGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the same five fields that bind filled, but the click listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.searchClear = null;
    target.searchHistroy = null;
    target.searchBack = null;
    target.searchContentEt = null;
    target.searchGo = null;
  }
}
