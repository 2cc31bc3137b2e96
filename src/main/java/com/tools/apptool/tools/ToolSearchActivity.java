/*
 * Search page built on ToolsActivity. Before the parent's onCreate runs, it puts a title and every
 * tool_titles entry, joined with commas, into its own intent. Afterwards it reveals edittext1 and
 * filters the list adapter on each edit.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filterable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.apptool.R;
import com.tools.apptool.ToolsActivity;

/**
 * 搜索页：列出全部工具，按输入筛选，点击与工具列表页相同。
 */
public class ToolSearchActivity extends ToolsActivity {

    ViewGroup root;

    Toolbar toolbar;

    RecyclerView rv;

    EditText edittext1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These extras must be in place before super.onCreate, because they are written into this
        // activity's own intent and the parent runs its setup during that call.
        getIntent().putExtra("标题", "搜索工具")
                .putExtra("功能", TextUtils.join(",", getResources().getStringArray(R.array.tool_titles)));
        // ToolsActivity 的 ButterKnife.bind 会按本类的 _ViewBinding 填好上面的字段
        super.onCreate(savedInstanceState);
        // edittext1 is only usable after super.onCreate, since the binding fills it there.
        edittext1.setVisibility(View.VISIBLE);
        edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 过滤器把名称转成小写后比较
                ((Filterable) rv.getAdapter()).getFilter().filter(s.toString().toLowerCase());
            }
        });
    }
}
