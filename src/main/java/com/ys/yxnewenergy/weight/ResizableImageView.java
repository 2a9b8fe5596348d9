/*
 * Measures an image view to fill the width it is offered, with a height that keeps the drawable's
 * aspect ratio.
 */
package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Full width, height following the picture's aspect ratio. */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Without a drawable, or with one that has no intrinsic width (a plain colour, for
        // example), normal ImageView measuring applies.
        if (d != null && d.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 and a 600×400 picture give ceil(1080 × 400 / 600) =
            // 720.
            setMeasuredDimension(width, (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
