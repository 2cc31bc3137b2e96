package com.tools.apptool.tools;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until issue 9.
public class ToolRdmArticleActivity extends AppCompatActivity {
}
