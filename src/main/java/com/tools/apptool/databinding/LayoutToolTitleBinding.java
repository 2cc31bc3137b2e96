/*
 * Wraps the tool title bar, holding its back and title views after one lookup each in bind.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of layout_tool_title.xml (title bar). */
public final class LayoutToolTitleBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final TextView title;

    private LayoutToolTitleBinding(View root) {
        // The root has to be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
    }

    public LinearLayout getRoot() { return rootView; }

    public static LayoutToolTitleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_tool_title, null, false));
    }

    /**
     * ToolLightBinding uses this to wrap the bar included in its own layout.
     */
    public static LayoutToolTitleBinding bind(View root) { return new LayoutToolTitleBinding(root); }
}
