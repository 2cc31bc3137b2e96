package com.tools.apptool.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Placeholder until issue 5.
public class CompassView extends View {
    private float directionAngle;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirectionAngle(float angle) {
        directionAngle = angle;
        invalidate();
    }
}
