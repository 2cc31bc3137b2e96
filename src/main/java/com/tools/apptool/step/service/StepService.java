package com.tools.apptool.step.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.tools.apptool.listener.StepCountListener;

// Placeholder until issue 3.
public class StepService extends Service {
    private StepCountListener stepCountListener;
    private com.tools.apptool.callback.StepCountListener callback;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StepBinder();
    }

    public void setStepCountListener(StepCountListener listener) {
        stepCountListener = listener;
    }

    public void registerCallback(com.tools.apptool.callback.StepCountListener callback) {
        this.callback = callback;
    }
}
