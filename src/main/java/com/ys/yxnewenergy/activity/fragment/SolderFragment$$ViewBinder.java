/*
 * Binds the solderRecy view into a SolderFragment: bind finds the required view with id solderRecy
 * in source, casts it and assigns the field, and unbind sets that field back to null.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ys.yxnewenergy.R;

public class SolderFragment$$ViewBinder<T extends com.ys.yxnewenergy.activity.fragment.SolderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.solderRecy, "field 'solderRecy'");
    target.solderRecy = finder.castView(view, R.id.solderRecy, "field 'solderRecy'");
  }

  @Override
  public void unbind(T target) {
    target.solderRecy = null;
  }
}
