package com.tools.apptool.tools;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 7.
public class ImageColorActivity extends AppCompatActivity {
}
