// Stand-in for ConsecutiveScroller's ConsecutiveViewPager: a ViewPager whose measured height is
// reduced by the adjust height.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {

    private int mAdjustHeight;

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdjustHeight(int adjustHeight) {
        mAdjustHeight = adjustHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAdjustHeight > 0) setMeasuredDimension(getMeasuredWidth(), Math.max(0, getMeasuredHeight() - mAdjustHeight));
    }
}
