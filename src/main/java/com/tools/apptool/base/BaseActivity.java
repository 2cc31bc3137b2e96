/*
 * Gives every page the same bar colours, toolbar setup and storage permission check. A subclass
 * sets its content view first, then calls onContentViewReady and, if its layout has a toolbar,
 * setToolbar; withStorage wraps any action that needs storage.
 */
package com.tools.apptool.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.apptool.R;
import com.tools.apptool.utils.PermissionHelper;

/**
 * What the pages share: once the content view is set, onContentViewReady colours the bars.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Colours come from resources, and autoDarkModeEnable lets ImmersionBar darken the bar icons
     * when a bar colour is light.
     */
    protected void onContentViewReady() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
    }

    /** Makes the page's R.id.toolbar its action bar, with this title and a back arrow. */
    protected void setToolbar(CharSequence title) {
        // The layout must contain R.id.toolbar; otherwise this is null and the next line throws.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Going through onBackPressed keeps a subclass's own back handling on this path too.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Runs then once storage is granted through PermissionHelper, else says the permission is missing. */
    protected void withStorage(Runnable then) {
        PermissionHelper.Companion.requestPermission(this, new PermissionHelper.PermissionCallbacks.StorageCallback() {
            @Override
            public void onPermissionGranted() {
                then.run();
            }

            @Override
            public void showPermissionDenied() {
                Toast.makeText(BaseActivity.this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
