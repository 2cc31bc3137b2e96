/*
 * Loads the page named by the webUrl extra into a WebView, showing the webTitle extra as header
 * text and using a back view that finishes the activity. Without a URL, nothing is wired up and
 * the empty layout stays on screen.
 */
package com.tools.apptool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.databinding.ActivityToolsWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按 Intent 传入的标题和地址显示网页。
 */
public final class ToolsWebViewActivity extends AppCompatActivity {

    /**
     * Extra keys the caller must use. A missing title extra just leaves the title empty.
     */
    private final static String TITLE_KEY = "webTitle";

    private final static String URL_KEY = "webUrl";

    private ActivityToolsWebViewBinding binding;

    /**
     * 根据 Intent 中的 URL 初始化标题和 WebView 设置。
     */
    private void loadWebContent() {
        String title = getIntent().getStringExtra(TITLE_KEY);
        String webUrl = getIntent().getStringExtra(URL_KEY);

        // A null or empty URL returns before the back listener is set, so the back view does
        // nothing in that case.
        if (TextUtils.isEmpty(webUrl))  return;

        ActivityToolsWebViewBinding b = binding;
        if (b != null) {
            b.backView.setOnClickListener((v) -> onCloseClick(ToolsWebViewActivity.this,v));
            b.titleView.setText(title);
            // 获取WebView标准设置
            WebSettings webSettings = b.webviewContent.getSettings();
            // JavaScript is enabled and may open windows without a user gesture. DOM storage lets
            // pages keep web storage data.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true); // 允许JS
            webSettings.setDomStorageEnabled(true); // 允许DOM存储
            webSettings.setSupportZoom(false); // 不允许缩放
            webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
            webSettings.setUseWideViewPort(false); // 不使用宽视口
            // Single-column layout with overview mode fits the content to the screen width, since
            // zoom is turned off.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            // 加载网页
            Intrinsics.checkNotNull(webUrl);
            b.webviewContent.loadUrl(webUrl);
        }
    }

    private static final void onCloseClick(ToolsWebViewActivity activity, View it) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolsWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding is inflated and set before loadWebContent, which reads it.
        loadWebContent();    }
}
