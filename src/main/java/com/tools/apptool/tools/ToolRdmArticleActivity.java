/*
 * Random article page. load requests /api/article once when the page opens and again on each
 * button press. Its callback parses the reply as a JSON object and fills in title, author and
 * content. No loading dialog is shown here.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tools.apptool.R;

import g.g.a.a;
import g.g.a.c.j_2;

import java.util.Map;

public class ToolRdmArticleActivity extends NetToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page(R.layout.activity_rdm_article, "随机一文");
        findViewById(R.id.button1).setOnClickListener(v -> load());
        load();
    }

    void load() {
        a.B(this, getString(R.string.api_base) + "/api/article").O(new j_2() {
            @Override
            public void b(String message, Exception error) {
                try {
                    Map<?, ?> map = new Gson().fromJson(message, Map.class);
                    ((TextView) findViewById(R.id.textview1)).setText((String) map.get("title"));
                    ((TextView) findViewById(R.id.textview2)).setText((String) map.get("author"));
                    ((TextView) findViewById(R.id.textView)).setText((String) map.get("content"));
                } catch (Exception e) {
                    ((TextView) findViewById(R.id.textview1)).setText("加载失败，请重试");
                }
            }
        }).E();
    }
}
