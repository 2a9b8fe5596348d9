/*
 * Connects a CSPZFragment to its inflated layout. bind looks up seven views by id in source, casts
 * each to the field's type and stores it in the matching package-visible field of target; unbind
 * clears those fields. findRequiredView throws an exception naming the field when an id is absent,
 * so all seven ids must exist in the layout passed as source.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ys.yxnewenergy.R;

public class CSPZFragment$$ViewBinder<T extends CSPZFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.cspzAboutSV, "field 'cspzAboutSV'");
    target.cspzAboutSV = finder.castView(view, R.id.cspzAboutSV, "field 'cspzAboutSV'");
    view = finder.findRequiredView(source, R.id.cspzFullImg, "field 'cspzFullImg'");
    target.cspzFullImg = finder.castView(view, R.id.cspzFullImg, "field 'cspzFullImg'");
    view = finder.findRequiredView(source, R.id.cspzFullSV, "field 'cspzFullSV'");
    target.cspzFullSV = finder.castView(view, R.id.cspzFullSV, "field 'cspzFullSV'");
    view = finder.findRequiredView(source, R.id.cspzSpaceLL, "field 'cspzSpaceLL'");
    target.cspzSpaceLL = finder.castView(view, R.id.cspzSpaceLL, "field 'cspzSpaceLL'");
    view = finder.findRequiredView(source, R.id.cspzDLLL, "field 'cspzDLLL'");
    target.cspzDLLL = finder.castView(view, R.id.cspzDLLL, "field 'cspzDLLL'");
    view = finder.findRequiredView(source, R.id.cspzDPLL, "field 'cspzDPLL'");
    target.cspzDPLL = finder.castView(view, R.id.cspzDPLL, "field 'cspzDPLL'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the fragment's references to the old views, and any use of
    // them after unbind throws NullPointerException.
    target.tabLayout = null;
    target.cspzAboutSV = null;
    target.cspzFullImg = null;
    target.cspzFullSV = null;
    target.cspzSpaceLL = null;
    target.cspzDLLL = null;
    target.cspzDPLL = null;
  }
}
