/*
 * Lays out tag-style labels in rows that wrap when the next label no longer fits the width.
 * setLables makes one wrapper per string, each holding a rounded grey TextView. onMeasure walks
 * the children to add up the wrapped rows' heights, and onLayout repeats the same walk to place
 * them, so the two must keep the same wrap rule. A tap on a wrapper reports its child index to the
 * ItemSelect listener.
 */
package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Labels laid out left to right, wrapping to new lines; each child is a LinearLayout holding the label's TextView. */
public class LineBreakLayout extends ViewGroup {

    /**
     * Gap in px used both between labels on a row and between rows.
     */
    private final int space;
    private ItemSelect itemSelect;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(10);
    }

    /** add: true appends to the labels already shown, false replaces them. */
    public void setLables(List<String> lables, boolean add) {
        // After a replace, tapped labels report indices starting again from 0.
        if (!add) removeAllViews();
        for (String lable : lables) {
            LinearLayout item = new LinearLayout(getContext());
            TextView tv = new TextView(getContext());
            tv.setText(lable);
            tv.setTextSize(13);
            tv.setTextColor(0xFF333333);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF2F2F2);
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            item.addView(tv);
            item.setOnClickListener(v -> {
                // The index is looked up at tap time rather than captured, so appended labels
                // report indices that follow the existing ones.
                if (itemSelect != null) itemSelect.select(indexOfChild(v));
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setItemSelect(ItemSelect itemSelect) {
        this.itemSelect = itemSelect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Usable width. If the spec size is 0, every label after the first starts a new line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a label wider than the row on the current line instead of first
            // starting an empty line.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            // Spacing after the last label on a row only affects the wrap test. For example, with
            // width 300, space 30 and labels 120 wide, x goes to 150, then 300, and the third
            // label wraps.
            x += w + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's full size; the content height is resolved against the
        // height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // l..r are in the parent's coordinates, so only their difference is used as this view's
        // right limit.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, shifted by the left padding, so the measured height
            // matches the rows actually placed.
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ItemSelect {
        void select(int position);
    }
}
