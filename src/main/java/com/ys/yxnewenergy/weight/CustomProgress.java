/*
 * Shows and hides one app-wide loading dialog built entirely in code. show builds a rounded,
 * translucent black panel holding a spinner and a white message, wraps it in a Dialog and stores
 * it in the static field. setdismiss closes that dialog and forgets it. Because show calls
 * setdismiss first, a new call replaces the previous dialog instead of stacking on top of it.
 */
package com.ys.yxnewenergy.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The one global loading dialog: a spinner with a message. */
public class CustomProgress {

    /**
     * Static, so it keeps the Context of the last show caller until setdismiss clears it.
     */
    private static Dialog dialog;

    public static void show(Context context, String msg) {
        // Closes any dialog still showing, so a second show does not leave the first one on screen
        // with no reference to it.
        setdismiss();
        // Sizes below are dp times this density; for example, 20 dp at density 2 gives 40 px of
        // padding.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int p = (int) (20 * d);
        root.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * d);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setPadding(0, (int) (10 * d), 0, 0);
        root.addView(tv);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Only outside touches are ignored; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.2f);
        }
        dialog.show();
    }

    public static void setdismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Cleared even when the dialog had already closed, for example after a back-key cancel, so
        // a closed dialog is never kept.
        dialog = null;
    }
}
