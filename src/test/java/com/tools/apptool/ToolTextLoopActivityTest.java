/*
 * Walks the marquee tool from its list entry through the text dialog to the scrolling page. It
 * then ticks the clock frame by frame to see the text both move left and jump back to the right.
 */
package com.tools.apptool;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolTextLoopActivityTest {

    @Test
    public void marqueeTitleAsksForTextThenShowsItMovingInALoop() {
        // The "功能" extra carries the tool titles the list is built from; one title gives one row.
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ToolsActivity.class).putExtra("功能", "跑马灯")).setup().get();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) tools.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.button1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_text)).setText("你好");
        d.findViewById(R.id.protocol_agree).performClick();
        ToolTextLoopActivity a = Robolectric.buildActivity(ToolTextLoopActivity.class,
                shadowOf(tools).getNextStartedActivity()).setup().get();
        // The marquee's first child is the TextView its constructor adds.
        TextView text = (TextView) ((ViewGroup) a.findViewById(R.id.marqueeView)).getChildAt(0);
        assertEquals("你好", text.getText().toString());
        float x = text.getTranslationX();
        boolean left = false, wrapped = false;
        // 300 ticks of 16 ms cover 4.8 simulated seconds. Only a rise in translation sets wrapped,
        // and only the jump back to the right edge produces one.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
            left |= text.getTranslationX() < x;
            wrapped |= text.getTranslationX() > x;
            x = text.getTranslationX();
        }
        assertTrue(left && wrapped);
    }
}
