package com.tools.apptool.tools;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 7.
public class ToolCompressActivity extends AppCompatActivity {
    Intent pickIntent;
}
