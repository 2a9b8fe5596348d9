/*
 * Bottom sheet offering three choices, each an image button that calls one Click method and then
 * dismisses. If no Click is set, a tap neither calls nor dismisses, and setdismiss closes the
 * sheet from outside.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ys.yxnewenergy.R;

import razerdp.basepopup.BasePopupWindow;

public class FixTypePopup extends BasePopupWindow {


    Context context_;
    Click click;
    ImageView fix_changecar, fix_bd, fix_fix;

    public FixTypePopup(Context context) {
        super(context);
        this.context_ = context;
        // Passes 0 to setBackground, as FindElectricFittingPopup does; RescuePopup and SelCarPopup
        // skip this call.
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {

        // Uses the same slide-up and slide-down as the other popups here, but with 100 instead of
        // 10 as the third argument.
        return getTranslateVerticalAnimation(1, 0, 100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 100);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_fixtype);
    }

    private void bindEvent() {
        fix_changecar = findViewById(R.id.fix_changecar);
        fix_bd = findViewById(R.id.fix_bd);
        fix_fix = findViewById(R.id.fix_fix);
        // The callback runs before dismiss, so the caller acts while the popup is still showing.
        fix_changecar.setOnClickListener(v -> {
            if (click != null) {
                click.changecar();
                dismiss();
            }
        });

        fix_bd.setOnClickListener(v -> {
            if (click != null) {
                click.setBD();
                dismiss();
            }
        });

        fix_fix.setOnClickListener(v -> {
            if (click != null) {
                click.setFix();
                dismiss();
            }
        });
    }

    public void setdismiss() {
        dismiss();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void changecar();

        void setBD();

        void setFix();
    }
}
