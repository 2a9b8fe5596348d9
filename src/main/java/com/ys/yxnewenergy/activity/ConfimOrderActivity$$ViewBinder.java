/*
 * Connects ConfimOrderActivity's layout to its fields and click handling. bind looks up each view
 * by id in a fixed order, stores it in the activity field of the same name, and gives
 * orderDistantRe, orderBtn and orderBack a listener that forwards to target.click(View). unbind
 * clears the same fields, so bind must run before the activity reads any of them.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

/**
 * The bound type is a type parameter, so the same binder also serves subclasses of
 * ConfimOrderActivity.
 */
public class ConfimOrderActivity$$ViewBinder<T extends ConfimOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each field assignment or listener setup must
        // therefore follow its own findRequiredView call, before the next lookup overwrites the
        // local.
        View view;
        // findRequiredView fails if the id is absent from the source. The quoted text only names
        // the field or method in that error message.
        view = finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout'");
        // castView converts the found view to the field's declared type, so a layout widget of a
        // different class fails here rather than later in the activity.
        target.relativelayout = finder.castView(view, R.id.relativelayout, "field 'relativelayout'");
        view = finder.findRequiredView(source, R.id.orderImg, "field 'orderImg'");
        target.orderImg = finder.castView(view, R.id.orderImg, "field 'orderImg'");
        view = finder.findRequiredView(source, R.id.orderTitle, "field 'orderTitle'");
        target.orderTitle = finder.castView(view, R.id.orderTitle, "field 'orderTitle'");
        view = finder.findRequiredView(source, R.id.orderDesc, "field 'orderDesc'");
        target.orderDesc = finder.castView(view, R.id.orderDesc, "field 'orderDesc'");
        view = finder.findRequiredView(source, R.id.orderCarType, "field 'orderCarType'");
        target.orderCarType = finder.castView(view, R.id.orderCarType, "field 'orderCarType'");
        view = finder.findRequiredView(source, R.id.orderCarPrice, "field 'orderCarPrice'");
        target.orderCarPrice = finder.castView(view, R.id.orderCarPrice, "field 'orderCarPrice'");
        view = finder.findRequiredView(source, R.id.orderDJ, "field 'orderDJ'");
        target.orderDJ = finder.castView(view, R.id.orderDJ, "field 'orderDJ'");
        view = finder.findRequiredView(source, R.id.orderBuyType, "field 'orderBuyType'");
        target.orderBuyType = finder.castView(view, R.id.orderBuyType, "field 'orderBuyType'");
        view = finder.findRequiredView(source, R.id.orderDistantTv, "field 'orderDistantTv'");
        target.orderDistantTv = finder.castView(view, R.id.orderDistantTv, "field 'orderDistantTv'");
        view = finder.findRequiredView(source, R.id.orderDistantRe, "field 'orderDistantRe' and method 'click'");
        target.orderDistantRe = finder.castView(view, R.id.orderDistantRe, "field 'orderDistantRe'");
        // DebouncingOnClickListener suppresses rapid repeat taps. The activity's click method then
        // tells the three bound views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.orderAllCost, "field 'orderAllCost'");
        target.orderAllCost = finder.castView(view, R.id.orderAllCost, "field 'orderAllCost'");
        view = finder.findRequiredView(source, R.id.orderCheck, "field 'orderCheck'");
        target.orderCheck = finder.castView(view, R.id.orderCheck, "field 'orderCheck'");
        view = finder.findRequiredView(source, R.id.orderBtn, "field 'orderBtn' and method 'click'");
        target.orderBtn = finder.castView(view, R.id.orderBtn, "field 'orderBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // orderBack is bound for its click only. It has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.orderBack, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding references to its views.
     * The listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.relativelayout = null;
        target.orderImg = null;
        target.orderTitle = null;
        target.orderDesc = null;
        target.orderCarType = null;
        target.orderCarPrice = null;
        target.orderDJ = null;
        target.orderBuyType = null;
        target.orderDistantTv = null;
        target.orderDistantRe = null;
        target.orderAllCost = null;
        target.orderCheck = null;
        target.orderBtn = null;
    }
}
