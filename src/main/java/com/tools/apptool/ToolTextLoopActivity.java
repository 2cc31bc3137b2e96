/*
 * Shows a marquee that scrolls the text passed in the inputText extra. The layout must contain a
 * view with the marqueeView id.
 */
package com.tools.apptool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.utils.MarqueeViewLayout;

/**
 * 跑马灯控件的独立预览壳。
 */
public final class ToolTextLoopActivity extends AppCompatActivity {

    /**
     * 把调用方传入的文本交给跑马灯控件启动滚动。
     */
    private void initMarqueeView() {
        // Null when the extra is missing. It is handed to setLoopText unchanged, and scrolling
        // starts right after.
        String inputText = getIntent().getStringExtra("inputText");
        MarqueeViewLayout marqueeView = findViewById(R.id.marqueeView);
        marqueeView.setLoopText(inputText);
        marqueeView.startScroll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_loop2);
        initMarqueeView();
    }
}
