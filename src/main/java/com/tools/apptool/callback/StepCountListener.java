package com.tools.apptool.callback;

// Placeholder until issue 3.
public interface StepCountListener {
    void onStepChanged(int step);
}
