/*
 * Drives the countdown. The TextView is fixed at construction, the setters configure duration,
 * colours and click handling, and start runs the countdown. setOnClickListener should be called
 * before start, because the counting flag it checks is set by start and cleared by onFinish.
 */
package com.ys.yxnewenergy.utils;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Verification-code countdown on a TextView: shows the seconds left and ignores taps until done. */
public class CountDownUtil {

    private final TextView tv;
    /**
     * Default length in milliseconds, which is 60 seconds.
     */
    private long millis = 60000;
    /**
     * Colour resource ids. A value of 0 means no colour was set, which start tests before calling
     * setTextColor.
     */
    private int countDownColor;
    private int idleColor;
    private boolean counting;

    public CountDownUtil(TextView tv) {
        this.tv = tv;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.millis = millis;
        return this;
    }

    /** idleColor when a code can be requested, countDownColor while counting (the view is disabled then). */
    public CountDownUtil setCountDownColor(@ColorRes int idleColor, @ColorRes int countDownColor) {
        this.countDownColor = countDownColor;
        this.idleColor = idleColor;
        return this;
    }

    public CountDownUtil setOnClickListener(View.OnClickListener l) {
        // Wraps the caller's listener so taps during a countdown are dropped, in addition to the
        // view being disabled.
        tv.setOnClickListener(v -> {
            if (!counting) l.onClick(v);
        });
        return this;
    }

    public void start() {
        // The original text and colours are captured before they are overwritten, so onFinish can
        // restore them. The colours are used only when no idleColor was set.
        final CharSequence text = tv.getText();
        final ColorStateList colors = tv.getTextColors();
        counting = true;
        tv.setEnabled(false);
        // The first label is shown at once, for example "60s", instead of waiting for the first
        // tick.
        tv.setText(millis / 1000 + "s");
        if (countDownColor != 0) tv.setTextColor(ContextCompat.getColor(tv.getContext(), countDownColor));
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds the remaining time up, so 59400 ms gives (59400 + 999) / 1000 = 60 and
                // 400 ms gives 1. Rounding down would show "0s" while time is still left.
                tv.setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing counting re-arms the wrapped click listener once the timer ends.
                counting = false;
                tv.setEnabled(true);
                tv.setText(text);
                if (idleColor != 0) tv.setTextColor(ContextCompat.getColor(tv.getContext(), idleColor));
                else tv.setTextColor(colors);
            }
        }.start();
    }
}
