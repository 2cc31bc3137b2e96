/*
 * Checks the welcome screen's first-run dialog against the isFirst flag in the shared "settings"
 * preferences, where a missing key reads as true. Confirming saves false and leads to the main
 * screen after 3000 ms; declining closes without saving false; a saved false skips the dialog.
 */
package com.tools.apptool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Opened under the same file name BooleanPreference uses, and read and written directly by
     * these tests.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);

    private static DialogFragment dialog(WelcomeActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void confirmSavesFlagAndOpensMainAfterThreeSeconds() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        dialog(activity).requireView().findViewById(R.id.first_run_confirm).performClick();
        assertFalse(prefs.getBoolean("isFirst", true));
        // 2900 ms must not reach the delayed start and another 100 must, which pins the delay to
        // 3000 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineShowsOnTheDialogClosesAndTheDialogShowsAgainNextLaunch() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        TextView decline = dialog(activity).requireView().findViewById(R.id.first_run_decline);
        TextView confirm = dialog(activity).requireView().findViewById(R.id.first_run_confirm);
        // The decline label must be coloured: neither white nor the confirm label's colour.
        assertNotEquals(Color.WHITE, decline.getCurrentTextColor());
        assertNotEquals(confirm.getCurrentTextColor(), decline.getCurrentTextColor());
        decline.performClick();
        assertTrue(activity.isFinishing());
        // Declining writes no false, so the flag still reads true and the next launch shows the
        // dialog again.
        assertTrue(prefs.getBoolean("isFirst", true));
        assertNotNull(dialog(Robolectric.setupActivity(WelcomeActivity.class)));
    }

    @Test
    public void laterLaunchGoesStraightOn() {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        prefs.edit().putBoolean("isFirst", false).commit();
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        assertNull(dialog(activity));
        // With no dialog, nothing waits for input; the main screen still starts after the same
        // 3-second delay.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(ToolsMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
