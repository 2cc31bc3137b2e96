/*
 * Adds nothing to AppCompatSeekBar beyond its three constructors.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Stand-in for org.adw DiscreteSeekBar (not served by any registry): a plain seek bar; callers use
 * SeekBar's API.
 */
public class DiscreteSeekBar extends AppCompatSeekBar {
    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
