/*
 * Shows a full-screen tap area with the system bars hidden, whose background goes through two
 * fixed colours and then white on successive taps, and closes the screen on the tap after white.
 */
package com.tools.apptool.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.R;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ToolScreenActivity extends AppCompatActivity {

    /**
     * Counts colour changes made so far: 0 before the first tap, 3 once white is shown, and it
     * never goes past 3.
     */
    private int tapStage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();

        clickArea = findViewById(R.id.linear1);
        // Each tap shows the next colour; the fourth tap closes the screen
        clickArea.setOnClickListener(v -> {
            // Stages are tested from highest to lowest so that one tap advances exactly one stage;
            // in ascending order, stage 0 would increment and then match every later check in the
            // same tap, jumping straight to white. At stage 3 no branch increments, so after
            // finish() none of the checks below match.
            if (tapStage == 3) {
                finish();
            }
            if (tapStage == 2) {
                clickArea.setBackgroundColor(Color.WHITE);
                tapStage++;
            }
            if (tapStage == 1) {
                clickArea.setBackgroundColor(0xFF0000FE);
                tapStage++;
            }
            if (tapStage == 0) {
                clickArea.setBackgroundColor(0xFF00FF01);
                tapStage++;
            }

        });
    }

    private LinearLayout clickArea;
}
