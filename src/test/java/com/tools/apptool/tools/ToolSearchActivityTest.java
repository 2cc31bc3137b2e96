/*
 * Robolectric test of the tool search page. At first the list holds one item per entry of
 * R.array.tool_titles. Typing JSON leaves three rows, and tapping button1 in the first row starts
 * JsonToolActivity.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.apptool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolSearchActivityTest {

    @Test
    public void typingNarrowsToMatchingTitlesAndTapOpensTool() throws Exception {
        ToolSearchActivity a = Robolectric.buildActivity(ToolSearchActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(a.getResources().getStringArray(R.array.tool_titles).length, rv.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.edittext1)).setText("JSON");
        // The loop runs up to 200 rounds of a 10 ms sleep and a main-looper drain, about two
        // seconds, and stops once three rows are laid out; otherwise the assert below fails.
        for (int i = 0; i < 200 && rv.getChildCount() != 3; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.button1).performClick();
        assertEquals(JsonToolActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
