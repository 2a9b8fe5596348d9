package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.view.View;

/** Interest-rate input (percent); the positive button runs its listener and then dismisses. */
public class AlertInPutDialog extends BaseAlert<AlertInPutDialog> {

    public AlertInPutDialog(Context context) {
        super(context, true);
    }

    public AlertInPutDialog setPositiveButton(String text, View.OnClickListener listener) {
        return button(positive(), text, listener, true);
    }

    public String getlr() {
        return inputText();
    }
}
