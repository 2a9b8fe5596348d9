/*
 * Animates an expand/collapse arrow by rotating its ImageView half a turn around its centre.
 */
package com.ys.yxnewenergy.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    /**
     * The constructor is private, so the class only offers static methods.
     */
    private RotateUtils() {

    }
    /**
     * 旋转箭头
     */
    public static void rotateArrow(ImageView imageView, boolean isExpand) {
        //不直接旋转180度，而是从180—>360
        float pivotX = imageView.getWidth() / 2f;
        // The pivot comes from the view's current size, so the view should be laid out before this
        // is called. Otherwise both values are 0 and the rotation turns around the top-left
        // corner.
        float pivotY = imageView.getHeight() / 2f;
        float fromDegrees;
        float toDegrees;
        // Collapsing ends at 180° and expanding ends at 360°, which looks the same as 0°, so
        // toggling back and forth takes the arrow through a full turn.
        if (isExpand) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                pivotX, pivotY);
        animation.setDuration(300);
        // Fill-after keeps the arrow at its final angle once the 300 ms animation ends.
        animation.setFillAfter(true);
        imageView.startAnimation(animation);
    }

}
