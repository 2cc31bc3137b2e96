package com.tools.apptool.tools;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 4.
public class BaseBrowserActivity extends AppCompatActivity {
}
