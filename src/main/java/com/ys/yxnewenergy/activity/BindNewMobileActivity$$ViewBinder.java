/*
 * Connects the four views of a BindNewMobileActivity layout to its fields, and sends taps on the
 * code-request label and the submit button to its click method. unbind clears the same fields
 * again.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class BindNewMobileActivity$$ViewBinder<T extends BindNewMobileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Debouncing drops a quick second tap, so a single burst of taps asks for one code.
        view = finder.findRequiredView(source, R.id.changeMobileVcodeTv, "field 'changeMobileVcodeTv' and method 'click'");
        target.changeMobileVcodeTv = finder.castView(view, R.id.changeMobileVcodeTv, "field 'changeMobileVcodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The two input fields get no listeners. The activity reads them only when handling a
        // click.
        view = finder.findRequiredView(source, R.id.changeMobileEt, "field 'changeMobileEt'");
        target.changeMobileEt = finder.castView(view, R.id.changeMobileEt, "field 'changeMobileEt'");
        view = finder.findRequiredView(source, R.id.changeMobileVcodeEt, "field 'changeMobileVcodeEt'");
        target.changeMobileVcodeEt = finder.castView(view, R.id.changeMobileVcodeEt, "field 'changeMobileVcodeEt'");
        view = finder.findRequiredView(source, R.id.changeMobileBtn, "field 'changeMobileBtn' and method 'click'");
        target.changeMobileBtn = finder.castView(view, R.id.changeMobileBtn, "field 'changeMobileBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields drops the view references held by the activity. The listeners set
        // in bind remain on the views.
        target.changeMobileVcodeTv = null;
        target.changeMobileEt = null;
        target.changeMobileVcodeEt = null;
        target.changeMobileBtn = null;
    }
}
