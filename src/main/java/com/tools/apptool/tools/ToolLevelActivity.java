/*
 * Spirit level that listens to the accelerometer only while resumed. Each reading is turned into
 * tilt angles about both axes, printed, and used to move the bubble away from its parent's centre
 * in proportion to the tilt.
 */
package com.tools.apptool.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.R;

import java.util.Locale;

/**
 * 水平仪: tilt of both axes from the accelerometer; the bubble floats to the higher side.
 */
public class ToolLevelActivity extends AppCompatActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView angleText;
    private View bubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        angleText = findViewById(R.id.levelAngle);
        bubble = findViewById(R.id.levelBubble);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here and removal in onPause keep the sensor active only while the page is
        // in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // atan2 of one component against the length of the other two gives -90 to 90 degrees, with
        // 0 when lying flat. For example, x = 4.9, y = 0, z = 8.5 gives about 30 degrees.
        double ax = Math.toDegrees(Math.atan2(x, Math.hypot(y, z)));
        double ay = Math.toDegrees(Math.atan2(y, Math.hypot(x, z)));
        angleText.setText(String.format(Locale.US, "X: %.1f°  Y: %.1f°", ax, ay));
        // The range is half the free width of the parent, so ±90 degrees puts the bubble at an
        // edge. For example, a 600 px parent with a 100 px bubble gives 250, and 45 degrees moves
        // it 125 px. Width is used for both axes.
        float range = (((View) bubble.getParent()).getWidth() - bubble.getWidth()) / 2f;
        bubble.setTranslationX((float) (ax / 90 * range));
        // Negated because screen y grows downward.
        bubble.setTranslationY((float) (-ay / 90 * range));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
