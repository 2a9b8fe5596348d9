/*
 * Binds SearchInfoActivity's ten view fields by id and routes clicks on five of them to
 * target.click: back, go, and the city, brand and car filter headers. Each required lookup fails
 * with the quoted field description when the id is missing from the layout. unbind nulls all ten
 * fields but leaves the listeners on the views.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class SearchInfoActivity$$ViewBinder<T extends SearchInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view holds each clickable control once it is found, so the same instance gets both the field
    // assignment and its listener.
    view = finder.findRequiredView(source, R.id.searchBack, "field 'searchBack' and method 'click'");
    target.searchBack = finder.castView(view, R.id.searchBack, "field 'searchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The edit text, the three arrow images and the list get no listener, so click never sees
    // their ids.
    target.searchContentEt = finder.castView(finder.findRequiredView(source, R.id.searchContentEt, "field 'searchContentEt'"), R.id.searchContentEt, "field 'searchContentEt'");
    view = finder.findRequiredView(source, R.id.searchGo, "field 'searchGo' and method 'click'");
    target.searchGo = finder.castView(view, R.id.searchGo, "field 'searchGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each filter header and its arrow image are bound as separate fields. The activity recolours
    // the header and swaps and rotates the image together, so both must exist in the layout.
    view = finder.findRequiredView(source, R.id.searchCityFilter, "field 'searchCityFilter' and method 'click'");
    target.searchCityFilter = finder.castView(view, R.id.searchCityFilter, "field 'searchCityFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchCityFilterImg = finder.castView(finder.findRequiredView(source, R.id.searchCityFilterImg, "field 'searchCityFilterImg'"), R.id.searchCityFilterImg, "field 'searchCityFilterImg'");
    view = finder.findRequiredView(source, R.id.searchBrandFilter, "field 'searchBrandFilter' and method 'click'");
    target.searchBrandFilter = finder.castView(view, R.id.searchBrandFilter, "field 'searchBrandFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchBrandFilterImg = finder.castView(finder.findRequiredView(source, R.id.searchBrandFilterImg, "field 'searchBrandFilterImg'"), R.id.searchBrandFilterImg, "field 'searchBrandFilterImg'");
    view = finder.findRequiredView(source, R.id.searchCarFilter, "field 'searchCarFilter' and method 'click'");
    target.searchCarFilter = finder.castView(view, R.id.searchCarFilter, "field 'searchCarFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchCarFilterImg = finder.castView(finder.findRequiredView(source, R.id.searchCarFilterImg, "field 'searchCarFilterImg'"), R.id.searchCarFilterImg, "field 'searchCarFilterImg'");
    // searchRecy must be bound before initView gives it a layout manager and the adapter.
    target.searchRecy = finder.castView(finder.findRequiredView(source, R.id.searchRecy, "field 'searchRecy'"), R.id.searchRecy, "field 'searchRecy'");
  }

  /**
   * Clears exactly the fields bind filled. Any use of them in the activity after this hits null.
   */
  @Override
  public void unbind(T target) {
    target.searchBack = null;
    target.searchContentEt = null;
    target.searchGo = null;
    target.searchCityFilter = null;
    target.searchCityFilterImg = null;
    target.searchBrandFilter = null;
    target.searchBrandFilterImg = null;
    target.searchCarFilter = null;
    target.searchCarFilterImg = null;
    target.searchRecy = null;
  }
}
