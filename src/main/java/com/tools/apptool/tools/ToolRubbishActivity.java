package com.tools.apptool.tools;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

// Placeholder until issue 9.
public class ToolRubbishActivity extends AppCompatActivity {
    ViewGroup root;
    CardView cardview1;
    TextView textview1;
    TextView textview2;
}
