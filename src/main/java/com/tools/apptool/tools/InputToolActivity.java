/*
 * setup inflates the shared text-tool layout, sets the title, hint and button label, and binds
 * bar, both inputs, button1 and textView. Subclasses must call it before using any of these
 * fields, which are null until then.
 */
package com.tools.apptool.tools;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.tools.apptool.R;
import com.tools.apptool.base.BaseActivity;

/**
 * The page the text tools share: a toolbar, a row of extra controls, inputs, a button and a result card.
 */
abstract class InputToolActivity extends BaseActivity {
    GridLayout bar;
    EditText input1, input2;
    Button button1;
    TextView textView;

    void setup(String title, String hint, String action) {
        setContentView(R.layout.activity_tool_input);
        setToolbar(title);
        bar = findViewById(R.id.bar);
        input1 = findViewById(R.id.input1);
        // A null hint, as the relation tool passes, simply leaves the field without a hint.
        input1.setHint(hint);
        input2 = findViewById(R.id.input2);
        button1 = findViewById(R.id.button1);
        button1.setText(action);
        textView = findViewById(R.id.textView);
    }
}
