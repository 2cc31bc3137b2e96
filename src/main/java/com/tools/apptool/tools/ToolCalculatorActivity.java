/*
 * On each button press, parses both dates strictly in UTC, subtracts them, and shows the whole
 * number of days between them regardless of order.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期计算器: the number of days between two dates typed as yyyy-MM-dd.
 */
public class ToolCalculatorActivity extends InputToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("日期计算器", "开始日期，如 2024-01-01", "计算相差天数");
        input2.setHint("结束日期，如 2024-12-31");
        input2.setVisibility(View.VISIBLE);
        button1.setOnClickListener(v -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // UTC has no daylight saving, so every day is exactly 86400000 ms.
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects impossible dates such as month 13 or day 32 instead of
            // rolling them over into the next month.
            f.setLenient(false);
            try {
                // End minus start: an end date 29 days before the start gives -29 * 86400000 ms,
                // and Math.abs shows it as 29.
                long ms = f.parse(input2.getText().toString().trim()).getTime()
                        - f.parse(input1.getText().toString().trim()).getTime();
                textView.setText("相差 " + Math.abs(ms / 86400000L) + " 天");
            } catch (ParseException e) {
                // Empty or malformed fields also land here, because parse throws ParseException
                // for them.
                textView.setText("请按 yyyy-MM-dd 输入两个日期");
            }
        });
    }
}
