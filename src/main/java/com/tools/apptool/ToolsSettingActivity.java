/*
 * Shows the settings screen by adding one SettingFragment into the setting_layout container when
 * the activity is created.
 */
package com.tools.apptool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tools.apptool.home.SettingFragment;

/**
 * 工具设置页，挂载设置 Fragment。
 */
public final class ToolsSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_setting);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.setting_layout, SettingFragment.SettingFragmentFactory.newInstance());
        // commit throws if state has already been saved. In onCreate that has not happened yet.
        transaction.commit();
    }
}
