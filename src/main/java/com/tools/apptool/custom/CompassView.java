/*
 * Draws a dial with twelve ticks and four direction letters, and points it by rotating the whole
 * view instead of redrawing. onDraw always paints 北 at the top; setDirectionAngle supplies the
 * turn.
 */
package com.tools.apptool.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial with 北 at its top; setDirectionAngle turns it so that 北 points north.
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** angle: the device's heading in degrees clockwise from north. */
    public void setDirectionAngle(float angle) {
        // The view turns about its pivot, by default its centre: a heading of 90 turns it 90
        // degrees anticlockwise, putting 北 on the left.
        setRotation(-angle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setTextSize(r / 5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        for (int i = 0; i < 12; i++) {
            // Ticks at 0, 90, 180 and 270 degrees are twice as long; twelve 30-degree turns return
            // the canvas to its start.
            canvas.drawLine(cx, cy - r, cx, cy - r + (i % 3 == 0 ? r / 6 : r / 12), paint);
            canvas.rotate(30, cx, cy);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            // Letters go clockwise from the top, 北 in red; the four 90-degree turns again add up
            // to a full circle.
            canvas.drawText("北东南西".substring(i, i + 1), cx, cy - r * 0.55f, paint);
            canvas.rotate(90, cx, cy);
        }
    }
}
