/*
 * Checks the settings screen's version label, and checks that its first-run switch controls,
 * across fresh launches, whether WelcomeActivity shows its first-run dialog.
 */
package com.tools.apptool;

import static org.junit.Assert.*;

import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ToolsSettingActivityTest {

    boolean welcomeShowsFirstRunDialog() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return w.getSupportFragmentManager().findFragmentByTag("dialog") != null;
    }

    @Test
    public void switchDecidesWhetherWelcomeShowsFirstRunDialog() {
        ToolsSettingActivity s = Robolectric.buildActivity(ToolsSettingActivity.class).setup().get();
        assertEquals("v1.0.0 版本", ((TextView) s.findViewById(R.id.versionText)).getText().toString());
        CompoundButton sw = s.findViewById(R.id.firstSwitch);
        // The first click turns the dialog off for the next launch and the second turns it back
        // on, so a new WelcomeActivity reads each state afresh.
        sw.performClick();
        assertFalse(welcomeShowsFirstRunDialog());
        sw.performClick();
        assertTrue(welcomeShowsFirstRunDialog());
    }
}
