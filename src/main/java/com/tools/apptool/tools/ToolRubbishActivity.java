/*
 * Waste-sorting lookup that reuses the shared query layout. It sends the item name as field name
 * to /api/rubbish and leaves the reply to ToolRubbishResultCallback.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tools.apptool.R;

public class ToolRubbishActivity extends NetToolActivity {
    ViewGroup root;
    CardView cardview1;
    TextView textview1, textview2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page(R.layout.activity_net_query, "垃圾分类查询");
        root = findViewById(R.id.root);
        cardview1 = findViewById(R.id.card);
        // textview1 is bound to R.id.textView, the same result view the phone lookup uses on this
        // layout.
        textview1 = findViewById(R.id.textView);
        textview2 = findViewById(R.id.textview2);
        query("物品名称", "请输入物品名称", "/api/rubbish", "name", new ToolRubbishResultCallback(this));
    }
}
