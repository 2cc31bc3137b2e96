/*
 * Drives a first run end to end under Robolectric. The launcher activity comes from the package
 * manager, its first-run dialog is confirmed, and the clock is advanced to reach the delayed
 * start. The started intent is then used to build the main activity, and collect walks the visible
 * view tree, gathering non-empty texts for printing.
 */
package com.tools.apptool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The README's start command: launches the app as the launcher does and prints the main page's texts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is resolved from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity welcome = (FragmentActivity) Robolectric.buildActivity(cls, launch).setup().get();
        // The fragment tagged "dialog" appears only on a first run, and Robolectric's fresh
        // preferences for each test make this a first run.
        DialogFragment dialog = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.requireView().findViewById(R.id.first_run_confirm).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(ToolsMainActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        collect(main.getWindow().getDecorView(), texts);
        System.out.println("Main page shows: " + String.join(" | ", texts));
        assertEquals(ToolsMainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown, or one under a hidden parent, drops its whole subtree. Texts
        // are gathered depth-first in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
