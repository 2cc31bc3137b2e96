/*
 * Wraps the title bar with a back button and a title, both found by id when bind runs.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of layout_title_bar.xml (title bar). */
public final class LayoutTitleBarBinding {
    private final LinearLayout rootView;
    public final TextView backView;
    public final TextView titleView;

    private LayoutTitleBarBinding(View root) {
        // A LinearLayout root is required by this cast.
        rootView = (LinearLayout) root;
        backView = root.findViewById(R.id.backView);
        titleView = root.findViewById(R.id.titleView);
    }

    public LinearLayout getRoot() { return rootView; }

    public static LayoutTitleBarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_title_bar, null, false));
    }

    /**
     * ActivityToolRunBinding calls this with the included bar's root instead of inflating a new
     * one.
     */
    public static LayoutTitleBarBinding bind(View root) { return new LayoutTitleBarBinding(root); }
}
