/*
 * Wraps the light sensor page: the reading's text view plus a nested LayoutToolTitleBinding for
 * the title bar, all found once in bind.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of tool_light.xml (light sensor page). */
public final class ToolLightBinding {
    private final LinearLayout rootView;
    public final LayoutToolTitleBinding titleBar;
    public final TextView lightValue;

    private ToolLightBinding(View root) {
        // Requires a LinearLayout root.
        rootView = (LinearLayout) root;
        // The included bar's root is looked up by R.id.titleBar and handed to the nested binding.
        titleBar = LayoutToolTitleBinding.bind(root.findViewById(R.id.titleBar));
        lightValue = root.findViewById(R.id.lightValue);
    }

    public LinearLayout getRoot() { return rootView; }

    public static ToolLightBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.tool_light, null, false));
    }

    public static ToolLightBinding bind(View root) { return new ToolLightBinding(root); }
}
