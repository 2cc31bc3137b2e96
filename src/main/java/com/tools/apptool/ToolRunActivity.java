/*
 * Shows the step-counting screen and binds to and starts the step service only after the user
 * agrees in a tips dialog. Once the binding connects, the service gets a forwarder that writes
 * each new count into this activity's view binding. Cancelling the dialog closes the screen.
 * onDestroy unbinds only when agreeing has set the service intent.
 */
package com.tools.apptool;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.apptool.databinding.ActivityToolRunBinding;
import com.tools.apptool.step.service.StepService;
import com.tools.apptool.utils.RunTipsDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 记步页：启动记步服务并转发步数事件。
 */
public final class ToolRunActivity extends AppCompatActivity {

    private ActivityToolRunBinding binding;

    /**
     * The cast requires the bound service to be StepService. Each new connection registers a fresh
     * forwarder holding this activity as the service's step listener.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // 绑定上服务
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService.StepBinder binder = (StepService.StepBinder) service;

            StepService stepService = binder.getService();
            // 设置回调
            stepService.setStepCountListener(new StepCountForwarder(ToolRunActivity.this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Null until the user agrees, so onDestroy can tell whether bindService was ever called.
     */
    private Intent serviceIntent;

    /**
     * Kotlin's null check throws if this runs before onCreate has inflated the binding.
     */
    private ActivityToolRunBinding requireBinding() {
        ActivityToolRunBinding b = binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    /**
     * Package-level accessor that lets StepCountForwarder reach the step label.
     */
    ActivityToolRunBinding getBinding() {
        return requireBinding();
    }

    public final ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    /**
     * 配置返回、状态区和底部动画，并先用提示弹窗收口后续动作。
     */
    private void initViews() {
        this.requireBinding().titleBar.backView.setOnClickListener(v -> finish());
        this.requireBinding().titleBar.titleView.setText("记步");
        // Both looping animations are only configured here. They start playing in onAgree.
        this.requireBinding().runAnimation.setAnimation("run_anim.json");
        this.requireBinding().runAnimation.setRepeatMode(ValueAnimator.RESTART);
        this.requireBinding().runAnimation.setRepeatCount(ValueAnimator.INFINITE);
        this.requireBinding().bottomAnimation.setAnimation("buttom_anim.json");
        this.requireBinding().bottomAnimation.setRepeatMode(ValueAnimator.RESTART);
        this.requireBinding().bottomAnimation.setRepeatCount(ValueAnimator.INFINITE);

        // Every later action waits on this dialog: cancel finishes the screen, and agree starts
        // counting.
        RunTipsDialog runTipsDialog = new RunTipsDialog(this, R.style.dialog);
        runTipsDialog.show();
        runTipsDialog.setListener(new RunTipsDialog.RunTipsClickListener() {


            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onAgree() {
                serviceIntent = new Intent(ToolRunActivity.this, StepService.class);
                // Binding delivers counts to the listener while the screen is open. startService
                // also starts the service on its own, so it can keep running after the unbind in
                // onDestroy.
                bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
                startService(serviceIntent);
                requireBinding().bottomAnimation.playAnimation();
                requireBinding().runAnimation.playAnimation();
                Toast.makeText(ToolRunActivity.this, "开始记步", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, because every view access goes through
        // requireBinding.
        binding = ActivityToolRunBinding.inflate(getLayoutInflater());
        setContentView(binding == null ? null : binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Bound only after the user agreed.
        if (serviceIntent != null) unbindService(serviceConnection);
        super.onDestroy();
    }
}
