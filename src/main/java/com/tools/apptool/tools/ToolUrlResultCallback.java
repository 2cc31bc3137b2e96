/*
 * Shows the raw message text for ToolUrlActivity. It closes the shared loading dialog, animates
 * the root layout and reveals card1 with message in textView. Nothing is parsed, so there is no
 * failure branch here.
 */
package com.tools.apptool.tools;

import android.view.View;

import com.tools.apptool.utils.AppUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import g.g.a.c.j_2;

class ToolUrlResultCallback extends j_2 {
    final ToolUrlActivity activity;
    ToolUrlResultCallback(ToolUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String message, Exception error) {
        AppUtils.loadingDialog.dismiss();
        TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
        activity.card1.setVisibility(View.VISIBLE);
        activity.textView.setText(message);
    }
}
