/*
 * Hosts the home screen. It initializes the scan helper, inflates the layout, and places a tools
 * fragment into the container on first creation. Fragment display goes through showFragment, which
 * first hides each fragment recorded in fragments and then shows or adds the target. The setting
 * and search views each open their own activity without finishing this one.
 */
package com.tools.apptool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.apptool.base.BaseActivity;
import com.tools.apptool.databinding.ActivityToolsMainBinding;
import com.tools.apptool.home.ToolsFragment;
import com.tools.apptool.tools.ToolSearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 主页：挂载工具 Fragment，并提供设置与搜索入口。
 */
public final class ToolsMainActivity extends BaseActivity {


    private ActivityToolsMainBinding binding;

    /**
     * Fragments treated as already hosted. showFragment hides each of them, and a target found
     * here is shown rather than added.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Kotlin's null check throws if this is called before onCreate assigns the binding.
     */
    public final ActivityToolsMainBinding getBinding() {
        ActivityToolsMainBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Uses one transaction per fragment. commitAllowingStateLoss lets these run even after state
     * is saved, at the cost of losing the change if the activity is later restored.
     */
    private void removeAllFragments() {
         if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }


    /**
     * 先处理已记录的 Fragment，再挂载目标 Fragment。
     */
    private void showFragment(Fragment fragment) {
        // Hiding runs first, so the shown or added target ends up as the only visible recorded
        // fragment.
        removeAllFragments();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A fragment already in fragments takes the first branch. Any other non-null fragment is
        // added to R.id.container only when it is not added yet. A null fragment leaves the
        // transaction empty.
        if (fragment!=null&&fragments.contains(fragment)) {
            transaction.show(fragment);
        } else if (fragment != null && !fragment.isAdded()) {
            transaction.add(R.id.container, fragment);
        }

            // Committed even when both branches were skipped, in which case nothing changes.
            transaction.commitAllowingStateLoss();
       }


    private static final void onSettingClick(ToolsMainActivity activity, View it) {
        activity.startActivity(new Intent(activity, ToolsSettingActivity.class));
    }

    private static final void onSearchClick(ToolsMainActivity activity, View it) {
        activity.startActivity(new Intent(activity, ToolSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every onCreate, including recreations, before the layout is inflated.
        com.clean.scanlibrary.core.utils.ScanHelper.init(this);
        binding = ActivityToolsMainBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        onContentViewReady();

        // A new ToolsFragment is added on the first onCreate; after a recreation the fragment
        // manager has restored the one already shown.
        if (savedInstanceState == null) showFragment(ToolsFragment.Companion.newInstance());



        ActivityToolsMainBinding b = binding;
        if (b != null) {
            // The static handlers receive the activity explicitly. Each only starts its target
            // activity.
            b.settingView.setOnClickListener((v) -> onSettingClick(ToolsMainActivity.this,v));
            b.searchView.setOnClickListener((v) -> onSearchClick(ToolsMainActivity.this,v));
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
