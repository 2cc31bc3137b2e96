/*
 * Adds a row of base choices, then on each press parses the input in the chosen base and writes it
 * out in all four. The fields input1, button1, bar and textView are inherited from
 * InputToolActivity.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.math.BigInteger;

/**
 * 进制转换: a whole number in the chosen base, shown in bases 2, 8, 10 and 16.
 */
public class CnsnActivity extends InputToolActivity {
    /**
     * BASES and NAMES are parallel: the same index gives a base and its label.
     */
    static final int[] BASES = {2, 8, 10, 16};
    static final String[] NAMES = {"二进制", "八进制", "十进制", "十六进制"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("进制转换", "输入整数", "转换");
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < 4; i++) {
            RadioButton b = new RadioButton(this);
            // The button's id is its base, so the checked id is the base itself.
            b.setId(BASES[i]);
            b.setText(NAMES[i]);
            group.addView(b);
        }
        group.check(10);
        bar.addView(group);
        button1.setOnClickListener(v -> {
            int base = group.getCheckedRadioButtonId();
            BigInteger n;
            try {
                // BigInteger takes any length and a leading minus; empty text or a digit outside
                // the base throws, e.g. "19" in base 8.
                n = new BigInteger(input1.getText().toString().trim(), base);
            } catch (NumberFormatException e) {
                input1.setError("不是有效的" + base + "进制整数");
                return;
            }
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                // For input 255 in base 10 this gives 11111111, 377, 255 and FF; upper case only
                // affects the hex letters.
                s.append(NAMES[i]).append("：").append(n.toString(BASES[i]).toUpperCase()).append('\n');
            }
            textView.setText(s.toString().trim());
        });
    }
}
