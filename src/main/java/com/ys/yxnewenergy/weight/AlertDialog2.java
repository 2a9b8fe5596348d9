package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.view.View;

/** Amount input; the positive button does not dismiss (the caller calls setDismiss). */
public class AlertDialog2 extends BaseAlert<AlertDialog2> {

    public AlertDialog2(Context context) {
        super(context, true);
    }

    public AlertDialog2 setHiti(String hint) {
        input.setHint(hint);
        return title(hint);
    }

    public AlertDialog2 setPositiveButton(String text, View.OnClickListener listener) {
        return button(positive(), text, listener, false);
    }

    public String getPrice() {
        return inputText();
    }
}
