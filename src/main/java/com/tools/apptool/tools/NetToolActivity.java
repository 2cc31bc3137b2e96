/*
 * Network pages call page first for layout and toolbar, then query to wire that layout's
 * textInputLayout and button1, both of which must exist in it. query shows the loading dialog
 * before each request. failed dismisses it and shows a fixed error dialog.
 */
package com.tools.apptool.tools;

import com.google.android.material.textfield.TextInputLayout;
import com.tools.apptool.R;
import com.tools.apptool.base.BaseActivity;
import com.tools.apptool.utils.AppUtils;

import g.g.a.a;
import g.g.a.c.j_2;
import g.h.a.b;

/** Common parts of the network tool pages. */
abstract class NetToolActivity extends BaseActivity {

    void page(int layout, String title) {
        setContentView(layout);
        setToolbar(title);
    }

    /** button1 sends the text of textInputLayout as field to path under api_base; empty text shows error. */
    void query(String hint, String error, String path, String field, j_2 callback) {
        TextInputLayout input = findViewById(R.id.textInputLayout);
        input.setHint(hint);
        findViewById(R.id.button1).setOnClickListener(v -> {
            String text = input.getEditText().getText().toString().trim();
            // A non-empty entry clears any earlier error. Because of trim, input made only of
            // spaces counts as empty and is never sent.
            input.setError(text.isEmpty() ? error : null);
            if (text.isEmpty()) return;
            AppUtils.showLoading(this);
            // The URL is the api_base string followed by path, so path must start with a slash, as
            // /api/phone does.
            a.B(this, getString(R.string.api_base) + path).A(field, text).O(callback).E();
        });
    }

    /** Closes the loading dialog and says that the request or its answer failed. */
    void failed() {
        AppUtils.loadingDialog.dismiss();
        // The same message appears whatever went wrong, since failed receives no detail.
        b.d(this).h(R.string.温馨提示).g("加载失败，请重试").e(getResources().getColor(R.color.error)).j();
    }
}
