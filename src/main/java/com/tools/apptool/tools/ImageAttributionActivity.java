/*
 * Sets up the phone-number lookup page on the shared query layout. The trimmed number is sent as
 * field tel to /api/phone, and ImageAttributionCallback handles whatever comes back.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tools.apptool.R;

public class ImageAttributionActivity extends NetToolActivity {
    ViewGroup root;
    CardView card;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page(R.layout.activity_net_query, "手机号归属地查询");
        // These views are found before query wires button1, so they are set before any tap can
        // start a request.
        root = findViewById(R.id.root);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        query("手机号", "请输入手机号", "/api/phone", "tel", new ImageAttributionCallback(this));
    }
}
