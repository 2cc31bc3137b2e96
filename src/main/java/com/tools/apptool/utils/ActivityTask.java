/*
 * Each execute call starts a new thread. If doInBackground throws, that thread ends before
 * posting, so onPostExecute never runs for that call.
 */
package com.tools.apptool.utils;

import android.app.Activity;

/**
 * doInBackground runs on a worker thread, then onPostExecute on the activity's main thread.
 */
public abstract class ActivityTask {
    private final Activity activity;

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        new Thread(() -> {
            doInBackground();
            activity.runOnUiThread(this::onPostExecute);
        }).start();
    }
}
