/*
 * Shows a splash screen, then after a three-second delay opens the main screen and finishes. A
 * boolean preference, defaulting to true, tracks the first launch. On that launch a dialog must be
 * answered first: confirming clears the flag and schedules the delay, while declining finishes
 * without opening the main screen. onDestroy removes the pending start so a splash closed early
 * does not open the main screen.
 */
package com.tools.apptool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tools.apptool.base.BaseActivity;
import com.tools.apptool.databinding.ActivityWelcomeBinding;
import com.tools.apptool.utils.BooleanPreference;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeActivity extends BaseActivity {
    /**
     * Holds the Kotlin property reference passed to the preference delegate. The static block
     * builds it once per class load.
     */
    static final KProperty<Object>[] delegatedProperties;

	private ActivityWelcomeBinding binding;

    /**
     * Uses the key isFirst with default true, so the first read on a fresh install returns true.
     */
    private final BooleanPreference isFirstPreference = new BooleanPreference("isFirst", true);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so onDestroy can remove exactly the callback that was posted.
     */
    private final Runnable startMainRunnable = () -> navigateToMain(WelcomeActivity.this);

    private boolean isFirst() {
        // The delegate returns a boxed value, which is unboxed through the Boolean cast.
        return (Boolean) this.isFirstPreference.getValue(this, delegatedProperties[0]);
    }

    private void saveIsFirst(boolean value) {
        this.isFirstPreference.setValue(this, delegatedProperties[0], value);
    }

    private static final void navigateToMain(WelcomeActivity activity) {
        activity.startActivity(new Intent(activity, ToolsMainActivity.class));
        activity.finish();
    }

    private void postStartDelayed() {
        // Runs on the main looper after 3000 ms, unless removed in onDestroy first.
        this.handler.postDelayed(this.startMainRunnable, 3000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(requireBinding().getRoot());
        requireBinding().versionText.setText("v1.0.0 版本");
        if (this.isFirst()) {
            FirstRunDialog dialog = new FirstRunDialog();
            dialog.show(getSupportFragmentManager(), "dialog");
            dialog.setOnResultListener(new FirstRunDialog.FirstRunDialogListener() {
                @Override
                public void onResult(boolean confirmed) {
                    if (confirmed) {
                        // The flag is saved before the delay, so a process killed during the wait
                        // still skips the dialog next time.
                        WelcomeActivity.this.saveIsFirst(false);
                        WelcomeActivity.this.postStartDelayed();
                    } else {
                        WelcomeActivity.this.finish();
                    }
                }
            });
        } else {
            postStartDelayed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // Removing this runnable keeps a destroyed splash from starting the main screen
            // afterwards.
            handler.removeCallbacks(this.startMainRunnable);
        }
    }

    private ActivityWelcomeBinding requireBinding() {
        ActivityWelcomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    static {
        // 委托属性 isFirst 的属性引用
        KProperty[] properties = new KProperty[1];
        // The name and getter signature identify the isFirst property for the delegate's getValue
        // and setValue calls.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeActivity.class), "isFirst", "isFirst()Z");
        Reflection.mutableProperty1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }
}
