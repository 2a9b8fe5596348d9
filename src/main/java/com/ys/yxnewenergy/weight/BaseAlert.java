/*
 * Builds the dialog view in code. builder() must run first, because every setter and show() use
 * the views and Dialog it creates. Each view starts hidden, and only the title, message and
 * buttons that are set become visible. Subclasses add typed setters through the protected title,
 * button, positive and inputText helpers. The self-type T keeps chained calls on the subclass
 * type.
 */
package com.ys.yxnewenergy.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shared body of AlertDialog, AlertDialog2 and AlertInPutDialog: title, message, optional input, two buttons. */
abstract class BaseAlert<T extends BaseAlert<T>> {

    private final Context context;
    private final boolean withInput;
    /**
     * Null until builder runs. isShowingNow and setDismiss check for that, but the other methods
     * do not.
     */
    private Dialog dialog;
    private TextView titleTv, msgTv, negBtn, posBtn;
    private View btnLine;
    /**
     * Created only when withInput is true, so inputText or setHint on a dialog built without input
     * would hit null.
     */
    protected EditText input;

    BaseAlert(Context context, boolean withInput) {
        this.context = context;
        this.withInput = withInput;
    }

    @SuppressWarnings("unchecked")
    public T builder() {
        // Dismisses any dialog from an earlier builder call before its reference is replaced.
        setDismiss();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);
        root.setPadding(0, dp(18), 0, 0);
        titleTv = text(18, 0xFF333333);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        msgTv = text(15, 0xFF5C5C5C);
        root.addView(titleTv, row(LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(msgTv, row(LinearLayout.LayoutParams.WRAP_CONTENT));
        if (withInput) {
            input = new EditText(context);
            // The keyboard allows digits and one decimal point only.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            input.setTextSize(16);
            input.setSingleLine();
            LinearLayout.LayoutParams lp = row(LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(20), dp(6), dp(20), 0);
            root.addView(input, lp);
        }
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // Height of 1 px, used as a thin divider above the buttons.
        LinearLayout.LayoutParams lineLp = row(1);
        lineLp.topMargin = dp(18);
        root.addView(line, lineLp);
        LinearLayout buttons = new LinearLayout(context);
        negBtn = text(16, 0xFF5C5C5C);
        posBtn = text(16, 0xFF14C789);
        btnLine = new View(context);
        btnLine.setBackgroundColor(0xFFE5E5E5);
        // Zero width with weight 1 splits the row evenly between the two buttons. If only one
        // button is visible, it takes the whole row.
        buttons.addView(negBtn, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(posBtn, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, row(LinearLayout.LayoutParams.WRAP_CONTENT));
        // Hidden until a setter supplies content, so an unused title, message or button takes no
        // space.
        titleTv.setVisibility(View.GONE);
        msgTv.setVisibility(View.GONE);
        negBtn.setVisibility(View.GONE);
        posBtn.setVisibility(View.GONE);
        btnLine.setVisibility(View.GONE);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content width is 80% of the screen, so 1080 px gives 864.
        dialog.setContentView(root, new LinearLayout.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the rounded white drawable show its corners.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    protected T title(String title) {
        titleTv.setText(title);
        // An empty or null title hides the view again instead of leaving a blank row.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setMsg(String msg) {
        msgTv.setText(msg);
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancel) {
        // The same flag controls both the back key and touches outside the dialog.
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return (T) this;
    }

    /** Runs the listener, then dismisses. */
    public T setNegativeButton(String text, View.OnClickListener listener) {
        return button(negBtn, text, listener, true);
    }

    @SuppressWarnings("unchecked")
    protected T button(TextView btn, String text, final View.OnClickListener listener, final boolean dismiss) {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        // Recomputed on every button call, so the divider appears only once both buttons are
        // visible.
        btnLine.setVisibility(negBtn.getVisibility() == View.VISIBLE && posBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        btn.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            // The listener runs before the dismiss, so it can still read the input. With dismiss
            // false, the caller must close the dialog itself.
            if (dismiss) setDismiss();
        });
        return (T) this;
    }

    protected TextView positive() {
        return posBtn;
    }

    public void show() {
        dialog.show();
    }

    boolean isShowingNow() {
        return dialog != null && dialog.isShowing();
    }

    public void setDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    protected String inputText() {
        // Trimmed, so input that is only spaces gives an empty string.
        return input.getText().toString().trim();
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(4), dp(16), dp(4));
        return tv;
    }

    private LinearLayout.LayoutParams row(int height) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    }

    private int dp(float v) {
        // Rounds to the nearest pixel. At density 2.75, dp(10) is 27.5 + 0.5, which gives 28.
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
