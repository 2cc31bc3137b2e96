/*
 * Ruler whose whole content is RulerView. It draws a tick for each millimetre down from the top
 * edge, converting millimetres to pixels with the display's vertical dpi.
 */
package com.tools.apptool.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 刻度尺: millimetres down the left edge at the screen's real size, centimetres numbered.
 */
public class ToolRulerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RulerView(this));
    }

    static class RulerView extends View {
        private final Paint paint = new Paint();

        RulerView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            // The text size is a fixed 40 px and does not scale with the display.
            paint.setTextSize(40);
            paint.setAntiAlias(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // pixels per millimetre from the display's physical dpi
            float mm = getResources().getDisplayMetrics().ydpi / 25.4f;
            // At ydpi 254 a millimetre is 10 px, so a 2000 px tall view gets ticks 0 to 199.
            for (int i = 0; i * mm < getHeight(); i++) {
                float y = i * mm;
                // Ticks are 4 mm long at each centimetre, 3 mm at each half centimetre, and 2 mm
                // otherwise.
                canvas.drawLine(0, y, (i % 10 == 0 ? 4 : i % 5 == 0 ? 3 : 2) * mm, y, paint);
                if (i % 10 == 0) {
                    // The label is the centimetre count, starting with 0 at the top edge, drawn 5
                    // mm from the edge and 15 px below its tick.
                    canvas.drawText(String.valueOf(i / 10), 5 * mm, y + 15, paint);
                }
            }
        }
    }
}
