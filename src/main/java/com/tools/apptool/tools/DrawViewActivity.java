package com.tools.apptool.tools;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 5.
public class DrawViewActivity extends AppCompatActivity {
}
