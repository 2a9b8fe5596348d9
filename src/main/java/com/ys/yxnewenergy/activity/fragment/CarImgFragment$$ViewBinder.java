/*
 * Binds the required carimgRecy RecyclerView from source into the CarImgFragment field and fails
 * if the id is absent; unbind sets that field back to null.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ys.yxnewenergy.R;

public class CarImgFragment$$ViewBinder<T extends CarImgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carimgRecy, "field 'carimgRecy'");
    target.carimgRecy = finder.castView(view, R.id.carimgRecy, "field 'carimgRecy'");
  }

  @Override
  public void unbind(T target) {
    target.carimgRecy = null;
  }
}
