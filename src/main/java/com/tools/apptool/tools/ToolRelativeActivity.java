/*
 * Kinship-term calculator. Each relation button appends its character to chain, and show writes
 * the chain as 我 followed by 的 before each relation, plus the name looked up for the whole chain.
 * NAMES is filled once when the class loads, with the ten single relations and a fixed set of
 * two-step chains. Longer chains are never in the table and always show the not-found text.
 */
package com.tools.apptool.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * 亲戚称呼计算: a chain of relations built with buttons, named from a table of common chains.
 */
public class ToolRelativeActivity extends InputToolActivity {
    static final String RELATIONS = "父母兄弟姐妹夫妻儿女";
    static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[] one = "爸爸 妈妈 哥哥 弟弟 姐姐 妹妹 老公 老婆 儿子 女儿".split(" ");
        for (int i = 0; i < one.length; i++) {
            // The character at position i of RELATIONS pairs with one[i], so both lists must keep
            // the same order and ten entries.
            NAMES.put(RELATIONS.substring(i, i + 1), one[i]);
        }
        // Two-step chains: the first two characters are the relations, the rest is the name.
        for (String e : ("父父爷爷 父母奶奶 父兄伯父 父弟叔叔 父姐姑妈 父妹姑姑 父妻妈妈 "
                + "母父外公 母母外婆 母兄舅舅 母弟舅舅 母姐姨妈 母妹小姨 母夫爸爸 "
                + "兄妻嫂子 兄儿侄子 兄女侄女 弟妻弟媳 弟儿侄子 弟女侄女 "
                + "姐夫姐夫 姐儿外甥 姐女外甥女 妹夫妹夫 妹儿外甥 妹女外甥女 "
                + "夫父公公 夫母婆婆 夫兄大伯子 夫弟小叔子 夫姐大姑子 夫妹小姑子 "
                + "妻父岳父 妻母岳母 妻兄大舅子 妻弟小舅子 妻姐大姨子 妻妹小姨子 "
                + "儿妻儿媳 儿儿孙子 儿女孙女 女夫女婿 女儿外孙 女女外孙女").split(" ")) {
            // For example, 母妹小姨 gives key 母妹 and name 小姨. A repeated key would silently replace
            // the earlier name.
            NAMES.put(e.substring(0, 2), e.substring(2));
        }
    }

    /**
     * Holds only RELATIONS characters, in tap order, so each table key is a sequence of those
     * single characters.
     */
    final StringBuilder chain = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No hint is needed because input1 is hidden next; button1 becomes the clear button.
        setup("亲戚称呼计算", null, "清空");
        input1.setVisibility(View.GONE);
        for (char r : RELATIONS.toCharArray()) {
            Button b = new Button(this);
            b.setText(String.valueOf(r));
            // Without these the theme's minimum width makes five columns wider than a phone screen.
            b.setMinWidth(0);
            b.setMinimumWidth(0);
            b.setOnClickListener(v -> {
                chain.append(r);
                show();
            });
            bar.addView(b);
        }
        button1.setOnClickListener(v -> {
            // setLength(0) empties the chain in place; the field is final, so it cannot be
            // replaced.
            chain.setLength(0);
            show();
        });
        show();
    }

    void show() {
        String name = NAMES.get(chain.toString());
        // An empty chain shows just 我 with no name part.
        name = chain.length() == 0 ? "" : "：" + (name == null ? "表中没有这个称呼" : name);
        // The regex puts 的 before every character, so chain 父兄 prints 我的父的兄：伯父.
        textView.setText("我" + chain.toString().replaceAll("(.)", "的$1") + name);
    }
}
