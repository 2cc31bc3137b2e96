package com.tools.apptool.tools;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

// Placeholder until issue 9.
public class ImageAttributionActivity extends AppCompatActivity {
    ViewGroup root;
    CardView card;
    TextView textView;
}
