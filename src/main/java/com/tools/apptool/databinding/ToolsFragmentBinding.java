/*
 * Gives the home fragment's views as fields: the step area with its counter and circular progress,
 * a banner and a row of tool buttons. inflate builds tools_fragment and bind finds each view by id
 * once, so callers read them through these fields instead of searching again.
 */
package com.tools.apptool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.button.MaterialButton;
import com.tools.apptool.R;
import com.tools.apptool.custom.CirclePercentProgress;

/** Hand-written view binding of tools_fragment.xml (home fragment). */
public final class ToolsFragmentBinding {
    private final ScrollView rootView;
    public final MaterialButton startStep;
    public final LinearLayout stepLayout;
    public final TextView stepCount;
    /**
     * The custom gauge, reached here so callers can call setPercentage or animate its "percentage"
     * property.
     */
    public final CirclePercentProgress circlePercentProgress;
    public final MaterialButton setting;
    public final MaterialButton qrCode;
    public final BGABanner banner;
    public final MaterialButton compress;
    public final MaterialButton imageWater;
    public final MaterialButton imageColor;
    public final MaterialButton colors;
    public final MaterialButton plateQuery;

    private ToolsFragmentBinding(View root) {
        // The root must be a ScrollView; every other view is searched for within it.
        rootView = (ScrollView) root;
        startStep = root.findViewById(R.id.startStep);
        stepLayout = root.findViewById(R.id.stepLayout);
        stepCount = root.findViewById(R.id.stepCount);
        circlePercentProgress = root.findViewById(R.id.circlePercentProgress);
        setting = root.findViewById(R.id.setting);
        qrCode = root.findViewById(R.id.qrCode);
        banner = root.findViewById(R.id.banner);
        compress = root.findViewById(R.id.compress);
        imageWater = root.findViewById(R.id.imageWater);
        imageColor = root.findViewById(R.id.imageColor);
        colors = root.findViewById(R.id.colors);
        // An id missing from the layout leaves the matching field null, with no error here.
        plateQuery = root.findViewById(R.id.plateQuery);
    }

    public ScrollView getRoot() { return rootView; }

    public static ToolsFragmentBinding inflate(LayoutInflater inflater) {
        // The null parent means nothing is attached; the caller adds getRoot itself.
        return bind(inflater.inflate(R.layout.tools_fragment, null, false));
    }

    public static ToolsFragmentBinding bind(View root) { return new ToolsFragmentBinding(root); }
}
