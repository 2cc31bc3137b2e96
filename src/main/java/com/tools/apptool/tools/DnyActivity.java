/*
 * Looks up each character of the input in pinyin4j's table and writes one line per character with
 * its readings. The output format is built once and reused for every press of the button.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * 字典查询: each Chinese character of the input with its pinyin readings and tone marks.
 */
public class DnyActivity extends InputToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("字典查询", "输入汉字或词语", "查询");
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        // pinyin4j accepts tone marks only together with the Unicode ü and rejects other
        // combinations with BadHanyuPinyinOutputFormatCombination.
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        button1.setOnClickListener(v -> {
            String text = input1.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                input1.setError("请输入汉字");
                return;
            }
            StringBuilder s = new StringBuilder();
            // Works per char, so spaces and punctuation inside the text get their own "不是汉字"
            // lines.
            for (char c : text.toCharArray()) {
                // A rejected format only skips this character; no line is written for it.
                try {
                    // A character with several readings gets them all on one line, in table order
                    // with repeats dropped, e.g. a, b, a becomes "a b".
                    String[] py = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // Null or empty for a character that is not Chinese; the table may list a reading twice.
                    String r = py == null || py.length == 0 ? "不是汉字" : TextUtils.join(" ", new LinkedHashSet<>(Arrays.asList(py)));
                    // pinyin4j marks the third tone with a breve (ă); pinyin writes a caron (ǎ).
                    r = r.replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
                    s.append(c).append("：").append(r).append('\n');
                } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                }
            }
            textView.setText(s.toString().trim());
        });
    }
}
