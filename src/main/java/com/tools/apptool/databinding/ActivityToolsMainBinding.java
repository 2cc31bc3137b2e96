/*
 * Gives the main page's views as fields, found once by id when bind runs; inflate builds the
 * layout and passes its root to bind.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of activity_tools_main.xml (main page). */
public final class ActivityToolsMainBinding {
    private final LinearLayout rootView;
    public final TextView settingView;
    public final TextView searchView;
    public final FrameLayout container;

    private ActivityToolsMainBinding(View root) {
        // Throws if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        settingView = root.findViewById(R.id.settingView);
        searchView = root.findViewById(R.id.searchView);
        // findViewById returns null for an id the layout lacks, so a missing view shows up as a
        // null field.
        container = root.findViewById(R.id.container);
    }

    public LinearLayout getRoot() { return rootView; }

    public static ActivityToolsMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_tools_main, null, false));
    }

    public static ActivityToolsMainBinding bind(View root) { return new ActivityToolsMainBinding(root); }
}
