package com.tools.apptool.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Placeholder until issue 4.
public class MarqueeViewLayout extends FrameLayout {
    private String loopText;

    public MarqueeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopText(String text) {
        loopText = text;
    }

    public void startScroll() {
    }
}
