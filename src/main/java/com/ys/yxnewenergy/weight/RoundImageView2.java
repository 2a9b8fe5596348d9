package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Round image (avatars): the picture is clipped to the view's oval (in software drawing too). */
public class RoundImageView2 extends AppCompatImageView {

    private final Path oval = new Path();

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.reset();
        oval.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(oval);
        super.onDraw(canvas);
        canvas.restore();
    }
}
