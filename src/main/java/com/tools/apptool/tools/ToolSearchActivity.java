package com.tools.apptool.tools;

import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

// Placeholder until issue 4.
public class ToolSearchActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    RecyclerView rv;
    EditText edittext1;
}
