/*
 * Connects MineFragment's fields and click handling to the views of its layout through
 * ButterKnife. bind looks up each id in the source view, casts it to the field's declared type and
 * stores it on the fragment. For the clickable ids it also attaches a debouncing listener that
 * passes the clicked view to the fragment's click method, which then picks an action by view id.
 * unbind clears the stored fields, so bind must run once the layout exists and before any field is
 * read, and unbind only after the fragment is done with its views.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

/**
 * Typed on T so one binder serves MineFragment and any subclass; it assigns the fragment's
 * package-private fields directly, which only works from inside the fragment's own package.
 */
public class MineFragment$$ViewBinder<T extends com.ys.yxnewenergy.activity.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup and each step overwrites it, so each listener goes
    // on the view found just before it.
    View view;
    // findRequiredView fails rather than returning null when the id is missing from source, and
    // the quoted description names the field in that error; castView casts to the field's type and
    // fails with the same description if the view is of another class, e.g. mineHeadicon must be a
    // RoundImageView2.
    view = finder.findRequiredView(source, R.id.mineHeadicon, "field 'mineHeadicon'");
    target.mineHeadicon = finder.castView(view, R.id.mineHeadicon, "field 'mineHeadicon'");
    view = finder.findRequiredView(source, R.id.mineNickName, "field 'mineNickName'");
    target.mineNickName = finder.castView(view, R.id.mineNickName, "field 'mineNickName'");
    view = finder.findRequiredView(source, R.id.mineCarOwner, "field 'mineCarOwner'");
    target.mineCarOwner = finder.castView(view, R.id.mineCarOwner, "field 'mineCarOwner'");
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
    view = finder.findRequiredView(source, R.id.mineUnRZ, "field 'mineUnRZ'");
    target.mineUnRZ = finder.castView(view, R.id.mineUnRZ, "field 'mineUnRZ'");
    // The description names both the field and method 'click' because this one lookup feeds both
    // the assignment and the listener below, so a missing id is reported against both uses.
    view = finder.findRequiredView(source, R.id.mineSetting, "field 'mineSetting' and method 'click'");
    target.mineSetting = finder.castView(view, R.id.mineSetting, "field 'mineSetting'");
    // The debouncing listener drops a repeat click that comes in before the previous one has been
    // handled, then hands the view to target.click, where the id decides what opens; every
    // listener in this method follows the same pattern.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineMyCar, "field 'mineMyCar' and method 'click'");
    target.mineMyCar = finder.castView(view, R.id.mineMyCar, "field 'mineMyCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.MinzBy, "field 'MinzBy' and method 'click'");
    target.MinzBy = finder.castView(view, R.id.MinzBy, "field 'MinzBy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.MineCarService, "field 'MineCarService' and method 'click'");
    target.MineCarService = finder.castView(view, R.id.MineCarService, "field 'MineCarService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.MineBanner, "field 'MineBanner'");
    target.MineBanner = finder.castView(view, R.id.MineBanner, "field 'MineBanner'");
    view = finder.findRequiredView(source, R.id.mineMyTG, "field 'mineMyTG' and method 'click'");
    target.mineMyTG = finder.castView(view, R.id.mineMyTG, "field 'mineMyTG'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineSoldHisroy, "field 'mineSoldHisroy' and method 'click'");
    target.mineSoldHisroy = finder.castView(view, R.id.mineSoldHisroy, "field 'mineSoldHisroy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineShare, "field 'mineShare' and method 'click'");
    target.mineShare = finder.castView(view, R.id.mineShare, "field 'mineShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineQY, "field 'mineQY' and method 'click'");
    target.mineQY = finder.castView(view, R.id.mineQY, "field 'mineQY'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineHHR, "field 'mineHHR'");
    target.mineHHR = finder.castView(view, R.id.mineHHR, "field 'mineHHR'");
    view = finder.findRequiredView(source, R.id.MineCwz, "field 'MineCwz' and method 'click'");
    target.MineCwz = finder.castView(view, R.id.MineCwz, "field 'MineCwz'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineQYLL, "field 'mineQYLL'");
    target.mineQYLL = finder.castView(view, R.id.mineQYLL, "field 'mineQYLL'");
    // From here on the ids are bound for clicks only, with no field, so there is no castView and
    // nothing for unbind to clear.
    view = finder.findRequiredView(source, R.id.mineFeedBack, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineDiscountTv, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineAboutUsTv, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineSetting2, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mineVocde, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Sets each bound field to null so the fragment keeps no reference to the destroyed view
   * hierarchy; only fields are cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mineHeadicon = null;
    target.mineNickName = null;
    target.mineCarOwner = null;
    target.linearlayout = null;
    target.mineUnRZ = null;
    target.mineSetting = null;
    target.mineMyCar = null;
    target.MinzBy = null;
    target.MineCarService = null;
    target.MineBanner = null;
    target.mineMyTG = null;
    target.mineSoldHisroy = null;
    target.mineShare = null;
    target.mineQY = null;
    target.mineHHR = null;
    target.MineCwz = null;
    target.mineQYLL = null;
  }
}
