/*
 * Counts steps by registering for the step counter sensor when created and releasing it when
 * destroyed. A client binds, gets the service through StepBinder and sets its listener;
 * onSensorChanged turns each reading into steps since the first one and reports only changes.
 */
package com.tools.apptool.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.tools.apptool.listener.StepCountListener;

/**
 * 记步服务：步数 = 计步传感器当前值 - 服务启动后的第一个值，变化时在主线程回调。
 */
public class StepService extends Service implements SensorEventListener {
    private StepCountListener stepCountListener;
    /**
     * -1 marks that no reading has been taken yet; the first event replaces it.
     */
    private float first = -1;
    private int stepCount;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without this sensor nothing is registered, and no count is ever reported.
        if (sensor != null) sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StepBinder();
    }

    /** The last client is gone, so its listener is dropped; a new bind sets one again. */
    @Override
    public boolean onUnbind(Intent intent) {
        stepCountListener = null;
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (first < 0) first = event.values[0];
        // With a first reading of 5230, a later 5235 gives 5 steps; the very first event gives 0,
        // which equals the initial stepCount and is not reported.
        int steps = (int) (event.values[0] - first);
        if (steps == stepCount) return;
        stepCount = steps;
        if (stepCountListener != null) stepCountListener.onStepCountChanged(steps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    public void setStepCountListener(StepCountListener listener) {
        stepCountListener = listener;
    }
}
