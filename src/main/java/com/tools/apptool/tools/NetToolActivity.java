package com.tools.apptool.tools;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.tools.apptool.R;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.PermissionHelper;

import g.g.a.a;
import g.g.a.c.j_2;

/** Common parts of the network tool pages. */
abstract class NetToolActivity extends AppCompatActivity {

    void page(int layout, String title) {
        setContentView(layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** button1 sends the text of textInputLayout as field to path under api_base; empty text shows error. */
    void query(String hint, String error, String path, String field, j_2 callback) {
        TextInputLayout input = findViewById(R.id.textInputLayout);
        input.setHint(hint);
        findViewById(R.id.button1).setOnClickListener(v -> {
            String text = input.getEditText().getText().toString().trim();
            input.setError(text.isEmpty() ? error : null);
            if (text.isEmpty()) return;
            AppUtils.showLoading(this);
            a.B(this, getString(R.string.api_base) + path).A(field, text).O(callback).E();
        });
    }

    /** Runs then with the storage permission, or says it is missing. */
    void withStorage(Runnable then) {
        PermissionHelper.Companion.requestPermission(this, new PermissionHelper.PermissionCallbacks.StorageCallback() {
            @Override
            public void onPermissionGranted() {
                then.run();
            }

            @Override
            public void showPermissionDenied() {
                Toast.makeText(NetToolActivity.this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
