package com.tools.apptool;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolTextLoopActivityTest {

    @Test
    public void marqueeShowsTextAndMovesItInALoop() {
        ToolTextLoopActivity a = Robolectric.buildActivity(ToolTextLoopActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ToolTextLoopActivity.class).putExtra("inputText", "你好")).setup().get();
        TextView text = (TextView) ((ViewGroup) a.findViewById(R.id.marqueeView)).getChildAt(0);
        assertEquals("你好", text.getText().toString());
        float x = text.getTranslationX();
        boolean left = false, wrapped = false;
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
            left |= text.getTranslationX() < x;
            wrapped |= text.getTranslationX() > x;
            x = text.getTranslationX();
        }
        assertTrue(left && wrapped);
    }
}
