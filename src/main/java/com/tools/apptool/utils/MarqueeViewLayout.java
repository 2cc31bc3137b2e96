/*
 * Scrolls one large single-line TextView to the left by re-posting a runnable every 16 ms that
 * lowers its translation. startScroll begins the loop and detaching from the window ends it.
 */
package com.tools.apptool.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 跑马灯：文字每帧左移，完全移出左边缘后从右边缘重新进入。
 */
public class MarqueeViewLayout extends FrameLayout {

    private final TextView textView;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // The step is 2 dp. At density 2 each tick moves 4 px, about 250 px per second.
            float x = textView.getTranslationX() - 2 * getResources().getDisplayMetrics().density;
            // Once the text is past the left edge by more than its own width, for example below
            // -300 for 300-px text, it jumps to the layout's width, just beyond the right edge.
            textView.setTranslationX(x < -textView.getWidth() ? getWidth() : x);
            postDelayed(this, 16);
        }
    };

    public MarqueeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine();
        textView.setTextSize(48);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setLoopText(String text) {
        textView.setText(text);
    }

    public void startScroll() {
        // Removing the runnable first keeps repeated calls from running two loops at double speed.
        removeCallbacks(step);
        post(step);
    }

    // 文字按整行宽度测量，不被控件宽度截断
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, heightSpec, heightUsed);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
