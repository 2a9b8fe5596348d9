/*
 * Shows a centred popup built from R.layout.pop_showxy with four text views, and passes each tap
 * to a Click callback the caller registers through setClick. The back key and taps outside the
 * popup are both disabled, so it closes only when the caller calls setdismiss or dismiss. Taps
 * that arrive before setClick has been called, or after it was given null, are ignored. The popup
 * slides vertically on show and slides back on dismiss.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ys.yxnewenergy.R;

import razerdp.basepopup.BasePopupWindow;

public class ShowXYPopup extends BasePopupWindow{
    Context context_;
    TextView pop_agree;
    TextView pop_zc;
    TextView pop_xy;
    TextView pop_disagree;
    Click click_;
    public ShowXYPopup(Context context) {
        super(context);
        this.context_=context;
        // Together with the next line, this makes the popup modal: the user has to tap one of the
        // views and let the callback decide what happens.
        this.setBackPressEnable(false);
        this.setAllowDismissWhenTouchOutside(false);
        this.setPopupGravity(Gravity.CENTER);
        // Listeners are attached at the end of the constructor, so every view is wired before the
        // popup can be shown.
        this.bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 10);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // This mirrors the show animation, running the translation from 0 to 1 instead of from 1
        // to 0.
        return getTranslateVerticalAnimation(0, 1, 10);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_showxy);
    }

    private void bindEvent() {
        pop_agree=findViewById(R.id.pop_agree);
        pop_zc=findViewById(R.id.pop_zc);
        pop_xy=findViewById(R.id.pop_xy);
        pop_disagree=findViewById(R.id.pop_disagree);
        pop_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click_!=null) click_.agree();
            }
        });
        pop_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(click_!=null)  click_.disagree();
            }
        });
        pop_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(click_!=null) click_.xy();
            }
        });
        pop_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop_zc forwards to ys(), so its name does not match the callback it triggers.
                if(click_!=null) click_.ys();
            }
        });
    }
    public void setdismiss(){
       this.dismiss();
    }
    /**
     * Each method here is called by exactly one view's click listener.
     */
    public  interface  Click{
        void agree();
        void disagree();
        void xy();
        void ys();
    }
    /**
     * Calling this again replaces the earlier callback, and passing null turns off all four
     * buttons.
     */
    public void setClick(Click  click){
        this.click_=click;
    }
}
