package com.tools.apptool.tools;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

// Placeholder until issue 7.
public class ImageWaterActivity extends AppCompatActivity {
    Intent pickIntent;
    ViewGroup root;
    Toolbar toolbar;
    TextView xztp;
    MaterialButton ys;
    CardView ys1;
    ImageView img;
    MaterialButtonToggleGroup toggle;
    EditText textInputEditText;
    DiscreteSeekBar seekbar1;
    DiscreteSeekBar seekbar2;
    DiscreteSeekBar seekbar3;
}
