/*
 * Gives the web page's back button, title and WebView as fields, found once by id; inflate builds
 * the layout and bind does the lookups.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of activity_tools_web_view.xml (web page). */
public final class ActivityToolsWebViewBinding {
    private final LinearLayout rootView;
    public final TextView backView;
    public final TextView titleView;
    public final WebView webviewContent;

    private ActivityToolsWebViewBinding(View root) {
        // The cast requires a LinearLayout root; any other root throws ClassCastException.
        rootView = (LinearLayout) root;
        backView = root.findViewById(R.id.backView);
        titleView = root.findViewById(R.id.titleView);
        // BaseBrowserActivity loads pages into this view and writes each page title into
        // titleView.
        webviewContent = root.findViewById(R.id.webviewContent);
    }

    public LinearLayout getRoot() { return rootView; }

    public static ActivityToolsWebViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_tools_web_view, null, false));
    }

    public static ActivityToolsWebViewBinding bind(View root) { return new ActivityToolsWebViewBinding(root); }
}
