package com.tools.apptool.tools;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 6.
public class CnsnActivity extends AppCompatActivity {
}
