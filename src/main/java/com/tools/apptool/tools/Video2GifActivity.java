package com.tools.apptool.tools;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;

// Placeholder until issue 8.
public class Video2GifActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1;
    AutoCompleteTextView textView;
    CardView card;
}
