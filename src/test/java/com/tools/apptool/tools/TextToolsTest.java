/*
 * Tests the text tools by driving their buttons and reading the result views. The tools covered
 * are JSON formatting and copying, base conversion, date difference, kinship terms and the pinyin
 * dictionary. Most tools answer on the main thread. JSON formatting is polled with short sleeps
 * and looper idles until its text arrives.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void jsonRejectsEmptyInputThenFormatsAndCopiesResult() throws Exception {
        JsonToolActivity a = open(JsonToolActivity.class);
        a.button1.performClick();
        // An empty input sets the layout error; typing text clears it again, as the next assertion
        // checks.
        assertEquals("请输入Json内容", a.textInputLayout.getError().toString());
        a.textInputEditText.setText("{\"a\":[1,\"x,y\"]}");
        assertNull(a.textInputLayout.getError());
        a.button1.performClick();
        // Polls up to 300 times at 10 ms, about 3 s, until the formatted text appears.
        for (int i = 0; i < 300 && a.textView.getText().length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Four-space indentation; the comma inside "x,y" stays in the string and does not split
        // it.
        String json = "{\n    \"a\": [\n        1,\n        \"x,y\"\n    ]\n}";
        assertEquals(json, a.textView.getText().toString());
        a.button2.performClick();
        ClipboardManager cm = a.getSystemService(ClipboardManager.class);
        assertEquals(json, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shows(a.getWindow().getDecorView(), "复制成功"));
        a.textInputEditText.setText("]{}");
        a.button1.performClick();
        for (int i = 0; i < 300 && a.textView.getText().toString().equals(json); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Malformed input is still laid out and shown as-is, not rejected.
        assertEquals("\n]{\n\n}", a.textView.getText().toString());
    }

    @Test
    public void cnsnShowsHexInAllBasesAndRejectsBadBinaryDigit() {
        CnsnActivity a = open(CnsnActivity.class);
        // The base buttons are found by ids equal to their base: 16 turns "ff" into 255, shown in
        // every base.
        a.findViewById(16).performClick();
        a.input1.setText("ff");
        a.button1.performClick();
        assertEquals("二进制：11111111\n八进制：377\n十进制：255\n十六进制：FF", a.textView.getText().toString());
        // In base 2 the digit 2 is invalid, so "102" sets an error on the input.
        a.findViewById(2).performClick();
        a.input1.setText("102");
        a.button1.performClick();
        assertNotNull(a.input1.getError());
    }

    @Test
    public void calculatorCountsDaysBetweenTwoDates() {
        ToolCalculatorActivity a = open(ToolCalculatorActivity.class);
        a.input1.setText("2024-01-01");
        a.input2.setText("2024-03-01");
        a.button1.performClick();
        // 2024 is a leap year: January's 31 days plus February's 29 days give 60.
        assertEquals("相差 60 天", a.textView.getText().toString());
    }

    static void press(ToolRelativeActivity a, String... relations) {
        for (String r : relations) {
            ArrayList<View> found = new ArrayList<>();
            a.bar.findViewsWithText(found, r, View.FIND_VIEWS_WITH_TEXT);
            // Clicks the first button whose text matches each label, so labels must be unique in
            // the bar.
            found.get(0).performClick();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void relativeButtonsFitTheScreenAndNameKnownChainsAndSayWhenUnknown() {
        ToolRelativeActivity a = open(ToolRelativeActivity.class);
        ShadowLooper.idleMainLooper();
        int width = a.getWindow().getDecorView().getWidth();
        for (int i = 0; i < a.bar.getChildCount(); i++) {
            View b = a.bar.getChildAt(i);
            assertTrue(b.getWidth() > 0 && a.bar.getLeft() + b.getRight() <= width);
        }
        press(a, "父", "母");
        assertEquals("我的父的母：奶奶", a.textView.getText().toString());
        // The button restarts the chain, so the next presses build from 我 again.
        a.button1.performClick();
        press(a, "妻", "妹");
        assertEquals("我的妻的妹：小姨子", a.textView.getText().toString());
        press(a, "父");
        assertEquals("我的妻的妹的父：表中没有这个称呼", a.textView.getText().toString());
    }

    @Test
    public void dictionaryGivesPinyinWithTonesAndRejectsEmptyAndNonChineseInput() {
        DnyActivity a = open(DnyActivity.class);
        a.button1.performClick();
        assertNotNull(a.input1.getError());
        a.input1.setText("好A");
        a.button1.performClick();
        // Each character gets its own line: every reading of a Chinese character is listed with
        // tone marks, and a non-Chinese character is marked 不是汉字.
        assertEquals("好：hǎo hào\nA：不是汉字", a.textView.getText().toString());
    }
}
