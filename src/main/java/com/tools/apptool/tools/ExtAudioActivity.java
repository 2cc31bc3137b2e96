package com.tools.apptool.tools;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 8.
public class ExtAudioActivity extends AppCompatActivity {
    Intent pickIntent;
}
