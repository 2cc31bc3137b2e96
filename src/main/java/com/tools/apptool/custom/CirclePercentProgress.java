/*
 * Draws a circular percentage gauge whose only state is percentage. setPercentage clamps the value
 * and asks for a redraw, and onDraw turns it into the arc sweep and the label.
 */
package com.tools.apptool.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grey ring with `percentage` (0..100) of it drawn as a coloured arc and the number in the middle.
 * ObjectAnimator animates the "percentage" property.
 */
public class CirclePercentProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percentage;

    public CirclePercentProgress(Context context) {
        this(context, null);
    }

    public CirclePercentProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp: at density 2 the ring is 16 px wide and the text 36 px.
        float d = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8 * d);
        ring.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(18 * d);
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        // Out-of-range values are clamped, e.g. 120 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke keeps the ring inside the view: a 200 px view with
        // a 16 px stroke gets an oval from 8 to 192.
        float half = ring.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ring.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(Color.rgb(0x3F, 0x8C, 0xFF));
        // Starts at 12 o'clock and sweeps clockwise; 25 gives 90 degrees, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360 * percentage / 100, false, ring);
        text.setColor(Color.DKGRAY);
        // Ascent is negative, so subtracting half of descent plus ascent centres the text on the
        // middle.
        canvas.drawText(String.format("%.1f%%", percentage), getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
