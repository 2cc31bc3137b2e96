/*
 * Tests the screen and sensor tools with Robolectric shadows. Sensors are registered on the shadow
 * SensorManager before each activity is built, so the activity finds them. Readings are then
 * pushed straight to its registered listeners. Colours are read from background drawables, and
 * drawn output from a bitmap snapshot of the view.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.apptool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenSensorToolsTest {
    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private static Sensor addSensor(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        sensors().addSensor(s);
        return s;
    }

    private static void send(Sensor s, float... values) {
        // Delivers the values to every listener registered for any sensor; the timestamp is a
        // fixed 1.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(values).setTimestamp(1).build());
    }

    private static int colorOf(View v) {
        // Assumes a ColorDrawable background; any other drawable throws ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Bitmap snapshot(View v) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void deadPixelTapsShowGreenBlueWhiteAndFourthCloses() {
        ToolScreenActivity a = Robolectric.buildActivity(ToolScreenActivity.class).setup().get();
        View area = a.findViewById(R.id.linear1);
        // The first three taps must give exactly these ARGB values in this order; the fourth tap
        // finishes the activity.
        for (int c : new int[]{0xFF00FF01, 0xFF0000FE, Color.WHITE}) {
            area.performClick();
            assertEquals(c, colorOf(area));
        }
        assertFalse(a.isFinishing());
        area.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void screenTestTapClearsTipAndFillsOneOfFourColours() {
        ToolScreenTestActivity a = Robolectric.buildActivity(ToolScreenTestActivity.class).setup().get();
        View tip = a.findViewById(R.id.tipText);
        tip.performClick();
        assertEquals("", text(tip));
        // The tap picks one of four colours, so only membership can be asserted.
        assertTrue(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.GREEN).contains(colorOf(a.getWindow().getDecorView())));
    }

    @Test
    public void lightReadingShowsItsValue() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        ToolLightActivity a = Robolectric.buildActivity(ToolLightActivity.class).setup().get();
        assertEquals("光线检测", text(a.findViewById(R.id.title)));
        send(light, 123f);
        // The lux value is shown through float formatting, so 123 becomes "123.0".
        assertEquals("当前光线强度：123.0", text(a.findViewById(R.id.lightValue)));
    }

    @Test
    public void compassReadingOf30NamesNortheastAndTurnsDialAndLeavingStopsTheSensors() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        addSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        ActivityController<ImageCompassActivity> compass = Robolectric.buildActivity(ImageCompassActivity.class).setup();
        ImageCompassActivity a = compass.get();
        send(orientation, 30f, 0f, 0f);
        assertEquals("东北", text(a.findViewById(R.id.direction)));
        // An azimuth of 30° names 东北 and turns the dial by -30°, against the heading.
        assertEquals(-30f, a.findViewById(R.id.compass).getRotation(), 0f);
        compass.pause().stop().destroy();
        // After pause, stop and destroy, no listener may remain on the shadow manager.
        assertEquals(0, sensors().getListeners().size());
    }

    @Test
    @Config(qualifiers = "hdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rulerCentimetreTicksFollowDisplayDpi() {
        ToolRulerActivity a = Robolectric.buildActivity(ToolRulerActivity.class).setup().get();
        Bitmap b = snapshot(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // hdpi is 240 dpi, so one mm is 240 / 25.4 ≈ 9.449 px, and the probe column is round(3.5 ×
        // 9.449) = 33.
        float mm = 240 / 25.4f;
        // only the centimetre ticks reach 3.5 mm from the edge
        List<Integer> ticks = new ArrayList<>();
        for (int y = 0; y < b.getHeight(); y++) {
            if (b.getPixel(Math.round(3.5f * mm), y) == Color.BLACK) ticks.add(y);
        }
        // 1 cm ≈ 94.5 px and 2 cm ≈ 189 px, within 1 px. The entry at index 0 is taken to be the
        // zero mark.
        assertEquals(10 * mm, ticks.get(1), 1);
        assertEquals(20 * mm, ticks.get(2), 1);
    }

    @Test
    public void accelerometerTiltShowsAnglesAndMovesBubble() {
        Sensor acc = addSensor(Sensor.TYPE_ACCELEROMETER);
        ToolLevelActivity a = Robolectric.buildActivity(ToolLevelActivity.class).setup().get();
        send(acc, 1f, 0f, 1f);
        // Readings x = 1, z = 1 give atan(1/1) = 45° on X and 0° on Y, so the bubble shifts right
        // and not vertically.
        assertEquals("X: 45.0°  Y: 0.0°", text(a.findViewById(R.id.levelAngle)));
        View bubble = a.findViewById(R.id.levelBubble);
        assertTrue(bubble.getTranslationX() > 0);
        assertEquals(0f, bubble.getTranslationY(), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeMarksBoardAndClearEmptiesIt() {
        DrawViewActivity a = Robolectric.buildActivity(DrawViewActivity.class).setup().get();
        View board = a.findViewById(R.id.drawBoard);
        for (int[] p : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            // obtain(downTime, eventTime, action, x, y, meta): a stroke from x = 10 to x = 100
            // along y = 20, which passes through (50, 20).
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, p[0], p[1], 20, 0));
        }
        assertEquals(Color.BLACK, snapshot(board).getPixel(50, 20));
        a.findViewById(R.id.drawClear).performClick();
        assertEquals(Color.WHITE, snapshot(board).getPixel(50, 20));
    }
}
