/*
 * Looks up the three views of MainActivity's layout by id, casts each to its field's type and
 * stores it in the activity; unbind later clears the same three fields so the activity stops
 * holding those view references.
 */
package com.ys.yxnewenergy;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    view = finder.findRequiredView(source, R.id.main_tab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.main_tab, "field 'mainTab'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
  }

  @Override
  public void unbind(T target) {
    target.vpMain = null;
    target.mainTab = null;
    target.cardview = null;
  }
}
