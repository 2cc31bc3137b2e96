/*
 * Shows a hint asking the user to look for dark or bright spots, and on each tap of the hint
 * clears it and paints the window background with one of four ARGB colours picked at random.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.apptool.base.BaseActivity;
import com.tools.apptool.databinding.ScreenTestBinding;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.List;
import java.util.Objects;

public final class ToolScreenTestActivity extends BaseActivity{
    private ScreenTestBinding binding;
    /**
     * Throws if called before onCreate has inflated the binding.
     */
    public final ScreenTestBinding getBinding() {return Objects.requireNonNull(binding);}
    /**
     * Colours are stored as Long; casting to int keeps the low 32 bits, which is the packed ARGB
     * value, for example 0xFFFF0000L becomes the int for opaque red.
     */
    private final List<Long> colors = CollectionsKt.listOf(0xFF000000L,0xFFFFFFFFL,0xFFFF0000L,0xFF00FF00L);
    public final List<Long> getColors() { return colors;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScreenTestBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().tipText.setText("屏幕会显示不同颜色,请检查屏幕是否有黑点和亮点,点击屏幕开始测试");
        getBinding().tipText.setOnClickListener(view -> onScreenClick(this, view));
    }

    private static final void onScreenClick(ToolScreenTestActivity activity, View it) {
        activity.getBinding().tipText.setText("");
        // Pick one of the test colours at random
        final int i = RangesKt.random(new IntRange(0, 3), Random.Default);
        // With four colours and indices up to 3 this always holds; it only guards against a
        // shorter list.
        if(i < activity.getColors().size()) {
            activity.getWindow().getDecorView().setBackgroundColor((int) activity.getColors().get(i).longValue());
        }
    }
}
