/*
 * Builds a white, rounded request panel in code: a bold title, two tappable rows for car and
 * address, and a green confirm button. Each tap is forwarded to the Click callback given to
 * setClick; while none is set, taps do nothing. setType picks the title from a service code.
 * setCarTitle and setSelAddress write into the rows' value fields, and getaddress reads the
 * address back for the caller.
 */
package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.yxnewenergy.utils.Constant;

/** Rescue-request panel on the map: heading, car row, address row and a 确认 button. */
public class FixAndRescueView extends LinearLayout {

    /**
     * Stays empty until setType receives one of the four known codes.
     */
    private final TextView titleTv;
    private final TextView carTv;
    private final TextView addressTv;
    /**
     * May be null; every listener checks it before calling.
     */
    private Click click;

    public FixAndRescueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(dp(16), dp(12), dp(16), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        setBackground(bg);
        titleTv = new TextView(context);
        titleTv.setTextSize(17);
        titleTv.setTextColor(0xFF333333);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTv);
        // row() adds the whole row to this panel but returns only its value TextView, which the
        // setters later write into.
        carTv = row("车辆", "请选择车辆", v -> {
            if (click != null) click.setCarType();
        });
        addressTv = row("地址", "请选择地址", v -> {
            if (click != null) click.selAddress();
        });
        TextView confirm = new TextView(context);
        confirm.setText("确认");
        confirm.setTextSize(16);
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(0xFF14C789);
        btnBg.setCornerRadius(dp(22));
        confirm.setBackground(btnBg);
        confirm.setOnClickListener(v -> {
            if (click != null) click.confim();
        });
        // The button is full width and 44 dp high, with a 14 dp gap above it from the address row.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        lp.topMargin = dp(14);
        addView(confirm, lp);
    }

    /**
     * Builds one horizontal row: a 56 dp label, a value field that takes all the remaining width
     * (zero base width, weight 1) and a trailing '>'. The whole row is the click target, not just
     * the arrow.
     */
    private TextView row(String label, String hint, OnClickListener l) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(12), 0, dp(12));
        TextView labelTv = new TextView(getContext());
        labelTv.setText(label);
        labelTv.setTextSize(15);
        labelTv.setTextColor(0xFF5C5C5C);
        row.addView(labelTv, new LayoutParams(dp(56), LayoutParams.WRAP_CONTENT));
        TextView value = new TextView(getContext());
        value.setHint(hint);
        value.setTextSize(15);
        value.setTextColor(0xFF333333);
        // Single line, so a long address cannot make the row taller.
        value.setSingleLine();
        row.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(getContext());
        arrow.setText(">");
        arrow.setTextColor(0xFF999999);
        row.addView(arrow);
        row.setOnClickListener(l);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return value;
    }

    /** 3 应急补电, 4 备车服务, 5 事故理赔, 6 维修救援. */
    public void setType(int position) {
        // Codes other than these four leave the title unchanged.
        switch (position) {
            case Constant.SEARCHBD:
                titleTv.setText("应急补电");
                break;
            case Constant.SEARCHBC:
                titleTv.setText("备车服务");
                break;
            case Constant.SEARCHLP:
                titleTv.setText("事故理赔");
                break;
            case Constant.SEARCHJY:
                titleTv.setText("维修救援");
                break;
        }
    }

    public void setCarTitle(String title) {
        carTv.setText(title);
    }

    public void setSelAddress(String address) {
        addressTv.setText(address);
    }

    /**
     * Returns an empty string, not the hint text, while no address has been set.
     */
    public String getaddress() {
        return addressTv.getText().toString();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * Rounds half up to whole pixels; for example, 12 dp at density 2.625 is 31.5 + 0.5, giving
     * 32.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Callbacks for the two rows and the confirm button, called from their click listeners.
     */
    public interface Click {
        void selAddress();

        void setCarType();

        void confim();
    }
}
