/*
 * Wraps the welcome page, whose only looked-up view is versionText; inflate builds the layout and
 * bind finds that view.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tools.apptool.R;

/** Hand-written view binding of activity_welcome.xml (welcome page). */
public final class ActivityWelcomeBinding {
    private final LinearLayout rootView;
    public final TextView versionText;

    private ActivityWelcomeBinding(View root) {
        // Throws ClassCastException unless the root is a LinearLayout.
        rootView = (LinearLayout) root;
        versionText = root.findViewById(R.id.versionText);
    }

    public LinearLayout getRoot() { return rootView; }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        // The null parent leaves attaching the root to the caller.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false));
    }

    public static ActivityWelcomeBinding bind(View root) { return new ActivityWelcomeBinding(root); }
}
