/*
 * Wraps the screen test layout, whose root is itself a single TextView.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of screen_test.xml (screen test page). */
public final class ScreenTestBinding {
    private final TextView rootView;
    public final TextView tipText;

    private ScreenTestBinding(View root) {
        rootView = (TextView) root;
        // A TextView has no children, so this finds something only when the root itself has the id
        // tipText, and then tipText is the root.
        tipText = root.findViewById(R.id.tipText);
    }

    public TextView getRoot() { return rootView; }

    public static ScreenTestBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.screen_test, null, false));
    }

    public static ScreenTestBinding bind(View root) { return new ScreenTestBinding(root); }
}
