/*
 * Draws a custom round check box and keeps its checked flag. A tap goes through performClick,
 * which flips the flag via setChecked. setChecked ignores a value equal to the current one;
 * otherwise it redraws and notifies the listener, so setting it from code also fires the listener.
 * onDraw scales everything from the smaller side of the view.
 */
package com.ys.yxnewenergy.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Round check box that toggles itself on tap: green disc with a white tick when checked, grey ring otherwise. */
public class SmoothCheckBox extends View {

    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable lets a tap reach performClick even when no OnClickListener is set.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Flipped before super, so an OnClickListener already sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Repeated calls with the same value neither redraw nor notify.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 20 dp square (60 px at density 3); an exact spec from the parent overrides it
        // through resolveSize.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The stroke is 1/12 of the side, for example 5 px for a 60 px box.
        float stroke = size / 12f;
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF14C789);
            canvas.drawCircle(cx, cy, size / 2f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setColor(0xFFFFFFFF);
            tick.reset();
            // The tick's three points are fractions of the side measured from the centre, so the
            // tick scales with the view.
            tick.moveTo(cx - size * 0.25f, cy);
            tick.lineTo(cx - size * 0.05f, cy + size * 0.2f);
            tick.lineTo(cx + size * 0.27f, cy - size * 0.17f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFBBBBBB);
            // The radius is reduced by one full stroke so the ring, half of whose stroke falls
            // outside the radius, stays inside the view.
            canvas.drawCircle(cx, cy, size / 2f - stroke, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
