/*
 * Bottom sheet for a rescue: two text buttons report arrived or not yet arrived, and two row
 * buttons request a call or navigation. Each tap only forwards to the Click set through setClick.
 * Nothing is dismissed here, so the caller closes the sheet with setdismiss.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.yxnewenergy.R;

import razerdp.basepopup.BasePopupWindow;

public class RescuePopup extends BasePopupWindow {


    Context context_;
    Click click;
    LinearLayout fix_call, fix_dh;
    TextView rescure_arrived, rescure_wait_arrive;

    public RescuePopup(Context context) {
        super(context);
        this.context_ = context;
        // Unlike FindElectricFittingPopup and FixTypePopup, this makes no setBackground call, so
        // whatever background BasePopupWindow uses by default is kept.
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 10);
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        return getTranslateVerticalAnimation(0, 1, 10);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rescue);
    }

    private void bindEvent() {
        rescure_arrived = findViewById(R.id.rescure_arrived);
        rescure_wait_arrive = findViewById(R.id.rescure_wait_arrive);
        fix_call = findViewById(R.id.fix_call);
        fix_dh = findViewById(R.id.fix_dh);
        // rescure_arrived maps to arrived() and rescure_wait_arrive maps to unarrive(). The Click
        // methods take no arguments, so any data they need must come from the caller's own state.
        rescure_arrived.setOnClickListener(v -> {
            if (click != null) {
                click.arrived();
            }
        });
        rescure_wait_arrive.setOnClickListener(v -> {
            if (click != null) {
                click.unarrive();
            }
        });
        fix_call.setOnClickListener(v -> {
            if (click != null) {
                click.call();
            }
        });
        fix_dh.setOnClickListener(v -> {
            if (click != null) {
                click.dh();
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
        void unarrive();

        void arrived();

        void call();

        void dh();
    }
}
