/*
 * Hosts one WebView page with its own back button and title bar. The intent extras choose the
 * address and whether JavaScript runs; back presses move through the page history before leaving
 * the activity.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.databinding.ActivityToolsWebViewBinding;

/**
 * 显示 "网址" 指定的网页；"isCanJs" 为 1 时开启 JavaScript。
 */
public class BaseBrowserActivity extends AppCompatActivity {

    private ActivityToolsWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolsWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Routing through onBackPressed makes this button step back in the page history too.
        binding.backView.setOnClickListener(v -> onBackPressed());
        WebView web = binding.webviewContent;
        // 页内链接留在本页打开，标题跟随网页
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleView.setText(title);
            }
        });
        WebSettings settings = web.getSettings();
        // getIntExtra falls back to 0, so JavaScript is off unless the extra is exactly 1.
        settings.setJavaScriptEnabled(getIntent().getIntExtra("isCanJs", 0) == 1);
        settings.setDomStorageEnabled(true);
        // Without the "网址" extra, String.valueOf turns null into the text "null", and that is what
        // loads.
        web.loadUrl(String.valueOf(getIntent().getStringExtra("网址")));
    }

    @Override
    public void onBackPressed() {
        if (binding.webviewContent.canGoBack()) {
            binding.webviewContent.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
