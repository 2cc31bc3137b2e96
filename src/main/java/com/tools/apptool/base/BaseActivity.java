package com.tools.apptool.base;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.apptool.R;

/**
 * What the pages share: once the content view is set, onContentViewReady colours the bars.
 */
public class BaseActivity extends AppCompatActivity {

    protected void onContentViewReady() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
    }
}
