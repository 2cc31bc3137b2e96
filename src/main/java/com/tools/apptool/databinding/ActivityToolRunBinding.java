/*
 * Finds the step page's views once and keeps them in fields. inflate builds the layout and hands
 * its root to bind, and bind runs the lookups, nesting a LayoutTitleBarBinding for the included
 * title bar.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.apptool.R;

/** Hand-written view binding of activity_tool_run.xml (step page). */
public final class ActivityToolRunBinding {
    private final LinearLayout rootView;
    public final LayoutTitleBarBinding titleBar;
    public final LottieAnimationView runAnimation;
    public final LottieAnimationView bottomAnimation;
    public final TextView stepCountText;

    private ActivityToolRunBinding(View root) {
        // The root must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        titleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.titleBar));
        runAnimation = root.findViewById(R.id.runAnimation);
        bottomAnimation = root.findViewById(R.id.bottomAnimation);
        stepCountText = root.findViewById(R.id.stepCountText);
    }

    public LinearLayout getRoot() { return rootView; }

    public static ActivityToolRunBinding inflate(LayoutInflater inflater) {
        // With no parent, the caller still has to set getRoot as the content view.
        return bind(inflater.inflate(R.layout.activity_tool_run, null, false));
    }

    public static ActivityToolRunBinding bind(View root) { return new ActivityToolRunBinding(root); }
}
