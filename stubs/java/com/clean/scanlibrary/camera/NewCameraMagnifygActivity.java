/*
 * start puts mode in the int extra "mode"; onCreate shows it, or 0 if it is absent.
 */
package com.clean.scanlibrary.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the camera magnifier page of com.clean.scanlibrary (not served by any registry).
 * The real page drives the camera; this is a plain page that shows the mode it was started with.
 */
public class NewCameraMagnifygActivity extends Activity {

    public static void start(Activity activity, int mode) {
        activity.startActivity(new Intent(activity, NewCameraMagnifygActivity.class).putExtra("mode", mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("放大镜模式: " + getIntent().getIntExtra("mode", 0));
        setContentView(text);
    }
}
