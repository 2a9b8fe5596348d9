/*
 * Wires BindDrivingLicenceActivity to its layout: each required view is found by id, cast and
 * stored in the matching field, and the front-image area and submit button both forward clicks to
 * the activity's click method, which tells them apart by view id. unbind nulls the five fields
 * again.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class BindDrivingLicenceActivity$$ViewBinder<T extends BindDrivingLicenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bindidsNameEt, "field 'bindidsNameEt'");
    target.bindidsNameEt = finder.castView(view, R.id.bindidsNameEt, "field 'bindidsNameEt'");
    view = finder.findRequiredView(source, R.id.bindDrivingFontImg, "field 'bindDrivingFontImg'");
    target.bindDrivingFontImg = finder.castView(view, R.id.bindDrivingFontImg, "field 'bindDrivingFontImg'");
    view = finder.findRequiredView(source, R.id.bindDrivingFontRe, "field 'bindDrivingFontRe' and method 'click'");
    target.bindDrivingFontRe = finder.castView(view, R.id.bindDrivingFontRe, "field 'bindDrivingFontRe'");
    // DebouncingOnClickListener drops a click arriving right after another, so a fast double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bindDrivingBtn, "field 'bindDrivingBtn' and method 'click'");
    target.bindDrivingBtn = finder.castView(view, R.id.bindDrivingBtn, "field 'bindDrivingBtn'");
    // The same debounce on the submit button keeps a double tap from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bindDrivingFontTv, "field 'bindDrivingFontTv'");
    target.bindDrivingFontTv = finder.castView(view, R.id.bindDrivingFontTv, "field 'bindDrivingFontTv'");
  }

  @Override
  public void unbind(T target) {
    target.bindidsNameEt = null;
    target.bindDrivingFontImg = null;
    target.bindDrivingFontRe = null;
    target.bindDrivingBtn = null;
    target.bindDrivingFontTv = null;
  }
}
