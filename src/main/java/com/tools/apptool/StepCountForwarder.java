/*
 * Relays each step count the service reports into this activity's step label, replacing the label
 * text on every call.
 */
package com.tools.apptool;

import com.tools.apptool.listener.StepCountListener;

final class StepCountForwarder implements StepCountListener {
    final ToolRunActivity activity;

    StepCountForwarder(ToolRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepCountChanged(int stepCount) {
        activity.getBinding().stepCountText.setText("运动步数: " + stepCount);
    }
}
