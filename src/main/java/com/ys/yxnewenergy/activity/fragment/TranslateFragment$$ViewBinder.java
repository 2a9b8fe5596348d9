/*
 * Connects the views in TranslateFragment's layout to the fragment's fields and sends clicks on
 * nine of them to the fragment's single click(View) method. bind runs in a fixed order of steps
 * for each view. It finds the view in source by id, casts it to the field's declared type and
 * stores it in the target, then adds a click listener where the view has a handler. unbind later
 * sets the same 33 fields back to null. The fragment's initView and setListener call methods on
 * these fields, so bind has to run before them.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

/**
 * T is bounded by TranslateFragment, so each assignment below writes a package-visible field of
 * that fragment directly, without reflection. That only compiles while the binder stays in the
 * same package as the fragment.
 */
public class TranslateFragment$$ViewBinder<T extends TranslateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and finder knows how to search it. Each step
   * reuses the one local view variable. Every view is treated as required, so bind either fills
   * all the fields or fails at the first id that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from source. The quoted text
    // names the field that wanted the view, and it appears in that error message so the broken
    // binding can be found.
    view = finder.findRequiredView(source, R.id.translate_allmoney_sv, "field 'translateAllmoneySv'");
    // castView converts the found View to the field's type, here NestedScrollView. If the layout
    // declares a different widget class for this id, binding fails here rather than later inside
    // the fragment.
    target.translateAllmoneySv = finder.castView(view, R.id.translate_allmoney_sv, "field 'translateAllmoneySv'");
    view = finder.findRequiredView(source, R.id.translate_dkmoney_sv, "field 'translateDkmoneySv'");
    target.translateDkmoneySv = finder.castView(view, R.id.translate_dkmoney_sv, "field 'translateDkmoneySv'");
    // The description names both the field and the click method because this view is stored and
    // also gets a listener. A lookup failure reports both uses.
    view = finder.findRequiredView(source, R.id.translateAllMoneyTv, "field 'translateAllMoneyTv' and method 'click'");
    target.translateAllMoneyTv = finder.castView(view, R.id.translateAllMoneyTv, "field 'translateAllMoneyTv'");
    // DebouncingOnClickListener passes a click on to doClick and drops quick repeat taps. A double
    // tap therefore opens only one dialog or tab switch. Every handler forwards to the same
    // target.click, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.translateDKTv, "field 'translateDKTv' and method 'click'");
    target.translateDKTv = finder.castView(view, R.id.translateDKTv, "field 'translateDKTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.translateMustNeedRecy, "field 'translateMustNeedRecy'");
    target.translateMustNeedRecy = finder.castView(view, R.id.translateMustNeedRecy, "field 'translateMustNeedRecy'");
    view = finder.findRequiredView(source, R.id.translateCommercialRecy, "field 'translateCommercialRecy'");
    target.translateCommercialRecy = finder.castView(view, R.id.translateCommercialRecy, "field 'translateCommercialRecy'");
    view = finder.findRequiredView(source, R.id.transitionMustPayTv, "field 'transitionMustPayTv'");
    target.transitionMustPayTv = finder.castView(view, R.id.transitionMustPayTv, "field 'transitionMustPayTv'");
    view = finder.findRequiredView(source, R.id.transitionSelPayTv, "field 'transitionSelPayTv'");
    target.transitionSelPayTv = finder.castView(view, R.id.transitionSelPayTv, "field 'transitionSelPayTv'");
    view = finder.findRequiredView(source, R.id.translateSelTypeTv, "field 'translateSelTypeTv'");
    target.translateSelTypeTv = finder.castView(view, R.id.translateSelTypeTv, "field 'translateSelTypeTv'");
    view = finder.findRequiredView(source, R.id.translateSelAllCostTv, "field 'translateSelAllCostTv'");
    target.translateSelAllCostTv = finder.castView(view, R.id.translateSelAllCostTv, "field 'translateSelAllCostTv'");
    // Tapping the full-payment bare price opens the price-entry dialog in click(). The view is
    // also stored so the fragment can write the entered value back into it.
    view = finder.findRequiredView(source, R.id.transitionCarPrice, "field 'transitionCarPrice' and method 'click'");
    target.transitionCarPrice = finder.castView(view, R.id.transitionCarPrice, "field 'transitionCarPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transitionMustNoticeTv, "field 'transitionMustNoticeTv'");
    target.transitionMustNoticeTv = finder.castView(view, R.id.transitionMustNoticeTv, "field 'transitionMustNoticeTv'");
    view = finder.findRequiredView(source, R.id.transitionSelNoticeTv, "field 'transitionSelNoticeTv'");
    target.transitionSelNoticeTv = finder.castView(view, R.id.transitionSelNoticeTv, "field 'transitionSelNoticeTv'");
    view = finder.findRequiredView(source, R.id.transitionQKMustStateTv, "field 'transitionQKMustStateTv' and method 'click'");
    target.transitionQKMustStateTv = finder.castView(view, R.id.transitionQKMustStateTv, "field 'transitionQKMustStateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transitionQKSelStateTv, "field 'transitionQKSelStateTv' and method 'click'");
    target.transitionQKSelStateTv = finder.castView(view, R.id.transitionQKSelStateTv, "field 'transitionQKSelStateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transitionDKAllCostTv, "field 'transitionDKAllCostTv'");
    target.transitionDKAllCostTv = finder.castView(view, R.id.transitionDKAllCostTv, "field 'transitionDKAllCostTv'");
    view = finder.findRequiredView(source, R.id.transitionDKSFTv, "field 'transitionDKSFTv'");
    target.transitionDKSFTv = finder.castView(view, R.id.transitionDKSFTv, "field 'transitionDKSFTv'");
    view = finder.findRequiredView(source, R.id.transitionDKMonthPayTv, "field 'transitionDKMonthPayTv'");
    target.transitionDKMonthPayTv = finder.castView(view, R.id.transitionDKMonthPayTv, "field 'transitionDKMonthPayTv'");
    view = finder.findRequiredView(source, R.id.transitionDKInterestTv, "field 'transitionDKInterestTv'");
    target.transitionDKInterestTv = finder.castView(view, R.id.transitionDKInterestTv, "field 'transitionDKInterestTv'");
    view = finder.findRequiredView(source, R.id.transitionDKloansTv, "field 'transitionDKloansTv'");
    target.transitionDKloansTv = finder.castView(view, R.id.transitionDKloansTv, "field 'transitionDKloansTv'");
    view = finder.findRequiredView(source, R.id.transitionDKTitleTv, "field 'transitionDKTitleTv'");
    target.transitionDKTitleTv = finder.castView(view, R.id.transitionDKTitleTv, "field 'transitionDKTitleTv'");
    // The installment bare-price label works like transitionCarPrice. It is stored for display and
    // forwards taps to click(), where the transitionDKCarPriceTv case handles them.
    view = finder.findRequiredView(source, R.id.transitionDKCarPriceTv, "field 'transitionDKCarPriceTv' and method 'click'");
    target.transitionDKCarPriceTv = finder.castView(view, R.id.transitionDKCarPriceTv, "field 'transitionDKCarPriceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The two RadioGroups are bound without a click listener. The fragment's setListener attaches
    // check-change listeners to them, which is only possible once these fields are set.
    view = finder.findRequiredView(source, R.id.transitionDKProportionRg, "field 'transitionDKProportionRg'");
    target.transitionDKProportionRg = finder.castView(view, R.id.transitionDKProportionRg, "field 'transitionDKProportionRg'");
    view = finder.findRequiredView(source, R.id.transitionDKYearsRg, "field 'transitionDKYearsRg'");
    target.transitionDKYearsRg = finder.castView(view, R.id.transitionDKYearsRg, "field 'transitionDKYearsRg'");
    view = finder.findRequiredView(source, R.id.transitionDKMustPayTv, "field 'transitionDKMustPayTv'");
    target.transitionDKMustPayTv = finder.castView(view, R.id.transitionDKMustPayTv, "field 'transitionDKMustPayTv'");
    view = finder.findRequiredView(source, R.id.transitionDKMustNoticeTv, "field 'transitionDKMustNoticeTv'");
    target.transitionDKMustNoticeTv = finder.castView(view, R.id.transitionDKMustNoticeTv, "field 'transitionDKMustNoticeTv'");
    view = finder.findRequiredView(source, R.id.transitionDKMustStateTv, "field 'transitionDKMustStateTv' and method 'click'");
    target.transitionDKMustStateTv = finder.castView(view, R.id.transitionDKMustStateTv, "field 'transitionDKMustStateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transitionDKMustRecy, "field 'transitionDKMustRecy'");
    target.transitionDKMustRecy = finder.castView(view, R.id.transitionDKMustRecy, "field 'transitionDKMustRecy'");
    view = finder.findRequiredView(source, R.id.transitionDKSelectAllTv, "field 'transitionDKSelectAllTv'");
    target.transitionDKSelectAllTv = finder.castView(view, R.id.transitionDKSelectAllTv, "field 'transitionDKSelectAllTv'");
    view = finder.findRequiredView(source, R.id.transitionDKSelectNoticeTv, "field 'transitionDKSelectNoticeTv'");
    target.transitionDKSelectNoticeTv = finder.castView(view, R.id.transitionDKSelectNoticeTv, "field 'transitionDKSelectNoticeTv'");
    view = finder.findRequiredView(source, R.id.transitionDKSelectStateTv, "field 'transitionDKSelectStateTv' and method 'click'");
    target.transitionDKSelectStateTv = finder.castView(view, R.id.transitionDKSelectStateTv, "field 'transitionDKSelectStateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transitionDKSelectRecy, "field 'transitionDKSelectRecy'");
    target.transitionDKSelectRecy = finder.castView(view, R.id.transitionDKSelectRecy, "field 'transitionDKSelectRecy'");
    view = finder.findRequiredView(source, R.id.transitionDKInterestRoteTv, "field 'transitionDKInterestRoteTv'");
    target.transitionDKInterestRoteTv = finder.castView(view, R.id.transitionDKInterestRoteTv, "field 'transitionDKInterestRoteTv'");
    // transitionDKLLRe is bound only for its click and is never stored in a field. For that reason
    // unbind has nothing to clear for it, and its listener is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.transitionDKLLRe, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * unbind nulls every field that bind assigned, in the same order, so the fragment keeps no
   * references to views after its layout is gone. Any fragment code that touches these fields
   * afterwards finds null.
   */
  @Override public void unbind(T target) {
    target.translateAllmoneySv = null;
    target.translateDkmoneySv = null;
    target.translateAllMoneyTv = null;
    target.translateDKTv = null;
    target.translateMustNeedRecy = null;
    target.translateCommercialRecy = null;
    target.transitionMustPayTv = null;
    target.transitionSelPayTv = null;
    target.translateSelTypeTv = null;
    target.translateSelAllCostTv = null;
    target.transitionCarPrice = null;
    target.transitionMustNoticeTv = null;
    target.transitionSelNoticeTv = null;
    target.transitionQKMustStateTv = null;
    target.transitionQKSelStateTv = null;
    target.transitionDKAllCostTv = null;
    target.transitionDKSFTv = null;
    target.transitionDKMonthPayTv = null;
    target.transitionDKInterestTv = null;
    target.transitionDKloansTv = null;
    target.transitionDKTitleTv = null;
    target.transitionDKCarPriceTv = null;
    target.transitionDKProportionRg = null;
    target.transitionDKYearsRg = null;
    target.transitionDKMustPayTv = null;
    target.transitionDKMustNoticeTv = null;
    target.transitionDKMustStateTv = null;
    target.transitionDKMustRecy = null;
    target.transitionDKSelectAllTv = null;
    target.transitionDKSelectNoticeTv = null;
    target.transitionDKSelectStateTv = null;
    target.transitionDKSelectRecy = null;
    // unbind removes none of the click listeners set in bind. They stay on the views and keep
    // their reference to target until the views themselves are released.
    target.transitionDKInterestRoteTv = null;
  }
}
