package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.view.View;

/** Title, message and two buttons; each button runs its listener and then dismisses. */
public class AlertDialog extends BaseAlert<AlertDialog> {

    public AlertDialog(Context context) {
        super(context, false);
    }

    public AlertDialog setTitle(String title) {
        return title(title);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return button(positive(), text, listener, true);
    }

    public boolean isShowimg() {
        return isShowingNow();
    }
}
