/*
 * Shows a full-screen compass that turns to follow the device heading. On every resume it
 * registers a listener on the orientation sensor, and on every pause it removes it. Each reading
 * rotates the compass view and picks one of eight direction labels. onCreate also registers a
 * game-rotation-vector listener that stays active until onDestroy; it turns each reading into
 * azimuth, pitch and roll in degrees.
 */
package com.tools.apptool.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.apptool.R;
import com.tools.apptool.custom.CompassView;

public class ImageCompassActivity extends AppCompatActivity {

  private SensorManager compassSensorManager;
  private SensorManager orientationSensorManager;
  private float lastAngle;
  private TextView directionText;
  private CompassView compassView;
  private SensorEventListener rotationListener;

  /**
   * The index is the sector centred on index × 45 degrees clockwise from north, so these eight
   * entries must stay in clockwise order.
   */
  private final String[] directionNames = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
  private String directionName = "UNKNOWN";

  private final SensorEventListener compassListener = new SensorEventListener() {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
      // For the orientation sensor, values[0] is the azimuth in degrees, from 0 up to 360.
      final float angle = event.values[0];
      compassView.setDirectionAngle(angle);
      // map the angle to one of eight 45-degree sectors centred on each direction
      directionName = directionNames[((int) (22.5f + angle) % 360) / 45];
      directionText.setText(directionName);
      lastAngle = angle;
    }
  };

  /**
   * Called from every onResume. It fetches the service again and uses the fastest rate.
   */
  private void registerCompassListener() {
    compassSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    if (compassSensorManager != null) {
      final Sensor compassSensor = compassSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
      compassSensorManager.registerListener(
          compassListener, compassSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_compass);
    ImmersionBar mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
    mImmersionBar.init();
    compassView = findViewById(R.id.compass);
    directionText = findViewById(R.id.direction);
    // Makes the compass a square whose side is the screen width, for example 1080 × 1080 pixels on
    // a display 1080 pixels wide.
    compassView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels));
    orientationSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    rotationListener = new SensorEventListener() {
      @Override
      public void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = new float[16];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

        float[] adjustedRotationMatrix = new float[16];
        // Maps device X to world X and device Z to world Y. Angles are then measured for a phone
        // held upright rather than lying flat.
        SensorManager.remapCoordinateSystem(
            rotationMatrix,
            SensorManager.AXIS_X,
            SensorManager.AXIS_Z,
            adjustedRotationMatrix);

        float[] orientations = new float[3];
        SensorManager.getOrientation(adjustedRotationMatrix, orientations);

        for (int i = 0; i < 3; i++) {
          // getOrientation gives radians, which are converted in place, for example π/2 becomes
          // 90.
          orientations[i] = (float) (Math.toDegrees(orientations[i]));
        }
        final float pitch = orientations[1]; // 俯仰角
        final float roll = orientations[2]; // 翻滚角
        final float azimuth = orientations[0]; // 方位角
      }

      @Override
      public void onAccuracyChanged(Sensor sensor, int accuracy) {
      }
    };
    // This listener is registered once per creation, not on each resume. It keeps receiving
    // readings while the activity is paused.
    orientationSensorManager.registerListener(rotationListener, orientationSensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so compass updates stop while the activity is
    // hidden.
    compassSensorManager.unregisterListener(compassListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    registerCompassListener();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // registered once in onCreate
    orientationSensorManager.unregisterListener(rotationListener);
  }
}
