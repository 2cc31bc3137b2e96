package com.tools.apptool.listener;

// Placeholder until issue 3.
public interface StepCountListener {
    void onStepCountChanged(int stepCount);
}
