/*
 * Custom view that outlines a caller-supplied rectangle: drawRect stores it and requests a redraw,
 * and onDraw strokes it in black, drawing nothing until a rectangle has been set.
 */
package com.ys.yxnewenergy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MarkSizeView extends View {
    Rect markerRect;  //放一个成员Rect用于接收

    public MarkSizeView(Context context) {
        super(context);
    }

    public MarkSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MarkSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void drawRect(Rect rect) {  //设置Rect
        // The Rect is kept by reference, so later changes to it show up at the next redraw.
        markerRect = rect;
        invalidate();                                       //重绘View
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh stroke-only Paint is built on every draw, so the rectangle appears as an
        // outline, not filled.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Skipping on null lets the view render empty before drawRect is first called.
        if (markerRect != null)
            canvas.drawRect(markerRect, paint);                  //绘制Rect框
    }
}
