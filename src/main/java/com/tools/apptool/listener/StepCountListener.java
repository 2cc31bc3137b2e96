/*
 * Receives the new step count each time StepService sees it change.
 */
package com.tools.apptool.listener;

public interface StepCountListener {
    void onStepCountChanged(int stepCount);
}
