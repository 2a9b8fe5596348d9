/*
 * Rounds an image view's corners with a 6 dp outline that the view clips its drawing to.
 */
package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** Image with rounded corners. */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is worked out once from density; for example, 6 dp at density 3 is 18 px.
        final float radius = 6 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size, so it follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping is what actually cuts the corners; an outline on its own only shapes shadows.
        setClipToOutline(true);
    }
}
