package com.tools.apptool.tools;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 7.
public class ToolQRCodeActivity extends AppCompatActivity {
    Intent pickIntent;
}
