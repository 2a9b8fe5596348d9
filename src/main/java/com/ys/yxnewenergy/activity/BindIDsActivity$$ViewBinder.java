/*
 * Connects the views of a BindIDsActivity layout to the activity's fields, and sends taps on the
 * front-photo box, the back-photo box and the submit button to its click method. bind finds each
 * view by id in source through the finder, casts it to the field's type and stores it on target.
 * unbind clears the same nine fields afterwards.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class BindIDsActivity$$ViewBinder<T extends BindIDsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument only describes the binding, for the error raised when a required id
        // is not found.
        view = finder.findRequiredView(source, R.id.bindidsNameEt, "field 'bindidsNameEt'");
        target.bindidsNameEt = finder.castView(view, R.id.bindidsNameEt, "field 'bindidsNameEt'");
        view = finder.findRequiredView(source, R.id.bindidsIDsEt, "field 'bindidsIDsEt'");
        target.bindidsIDsEt = finder.castView(view, R.id.bindidsIDsEt, "field 'bindidsIDsEt'");
        view = finder.findRequiredView(source, R.id.bindidsFontImg, "field 'bindidsFontImg'");
        target.bindidsFontImg = finder.castView(view, R.id.bindidsFontImg, "field 'bindidsFontImg'");
        // One description names both the field and the click method because this view gets a
        // listener as well as a field.
        view = finder.findRequiredView(source, R.id.bindidsFontRe, "field 'bindidsFontRe' and method 'click'");
        target.bindidsFontRe = finder.castView(view, R.id.bindidsFontRe, "field 'bindidsFontRe'");
        // DebouncingOnClickListener drops a quick repeat tap, so a double tap on the front box
        // opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.bindidsBackImg, "field 'bindidsBackImg'");
        target.bindidsBackImg = finder.castView(view, R.id.bindidsBackImg, "field 'bindidsBackImg'");
        view = finder.findRequiredView(source, R.id.bindidsBackRe, "field 'bindidsBackRe' and method 'click'");
        target.bindidsBackRe = finder.castView(view, R.id.bindidsBackRe, "field 'bindidsBackRe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // This is the submit button. Debouncing here keeps a double tap from starting two
        // verification requests.
        view = finder.findRequiredView(source, R.id.bindidsBtn, "field 'bindidsBtn' and method 'click'");
        target.bindidsBtn = finder.castView(view, R.id.bindidsBtn, "field 'bindidsBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The two label fields have no listeners. The activity only hides them once a photo is
        // picked.
        view = finder.findRequiredView(source, R.id.bindidsBackTv, "field 'bindidsBackTv'");
        target.bindidsBackTv = finder.castView(view, R.id.bindidsBackTv, "field 'bindidsBackTv'");
        view = finder.findRequiredView(source, R.id.bindidsFontTv, "field 'bindidsFontTv'");
        target.bindidsFontTv = finder.castView(view, R.id.bindidsFontTv, "field 'bindidsFontTv'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared here, including the three that carry listeners. The
        // listeners themselves stay on the views.
        target.bindidsNameEt = null;
        target.bindidsIDsEt = null;
        target.bindidsFontImg = null;
        target.bindidsFontRe = null;
        target.bindidsBackImg = null;
        target.bindidsBackRe = null;
        target.bindidsBtn = null;
        target.bindidsBackTv = null;
        target.bindidsFontTv = null;
    }
}
