/*
 * Turns JSON typed into a text field into an indented layout and shows it in a card, with a second
 * button that copies the result to the clipboard. The format button checks for empty input, then
 * walks the characters on a worker thread while a horizontal progress dialog tracks the index. The
 * finished text is handed back to the UI thread for display. Formatting is purely textual: it
 * tracks quoted regions and nesting depth but never parses or validates the JSON, so malformed
 * input is still reformatted.
 */
package com.tools.apptool.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.apptool.R;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;
import java.util.Scanner;

public class JsonToolActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button1)
    MaterialButton button1;
    @BindView(R.id.button2)
    MaterialButton button2;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.textInputEditText)
    TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.textView)
    AutoCompleteTextView textView;
    @BindView(R.id.card)
    CardView card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置View
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_json);
        ButterKnife.bind(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.init();
        //设置Toolbar标题
        toolbar.setTitle("Json格式化");
        //toolbar设置成ActionBar
        setSupportActionBar(toolbar);
        //显示默认的后退按钮
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Any edit clears an error shown by the empty-input check below.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        button1.setOnClickListener(v -> {
            // Only an empty field is rejected; whitespace-only or invalid JSON goes on to the
            // formatter.
            if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                textInputLayout.setError("请输入Json内容");
                textInputLayout.setErrorEnabled(true);
            } else {
                try {

                    char[] json = textInputEditText.getText().toString().toCharArray();
                    String enter = System.lineSeparator();

                    // One-element arrays let the worker lambda change this state, since captured
                    // locals must be effectively final.
                    boolean[] inQuote = {false};
                    String[] jsonFormatTemp = {""};

                    final ProgressDialog p = new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                    p.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    p.setIndeterminate(false);
                    // The maximum is the character count, and the loop reports each index, so the
                    // bar fills as the scan moves through the input.
                    p.setMax(json.length);
                    p.setMessage("正在格式化中...");
                    p.setCancelable(false);
                    p.show();
                    new Thread(() -> {
                        Looper.prepare();
                        // Holds the current indent in spaces across the whole scan.
                        int tabNum = 0;
                        for (int i = 0; i < json.length; i++) {
                            char c = json[i];

                            p.setProgress(i);
                            // A quote flips the in-string state, so commas, brackets and colons
                            // inside strings are copied as is. For example, in {"a,b":1} the comma
                            // stays inside the key.
                            if (c == '\"') {
                                jsonFormatTemp[0] += c;
                                inQuote[0] = !inQuote[0];
                            } else if (inQuote[0]) {
                                jsonFormatTemp[0] += c;
                                // 如果遇到引号中的转义字符，则直接添加
                                if (c == '\\' && i + 1 < json.length) {
                                    // Consuming the escaped character here keeps \" inside a
                                    // string from flipping inQuote. For "a\"b" the string ends
                                    // only at the last quote.
                                    c = json[++i];
                                    jsonFormatTemp[0] += c;
                                }
                            } else {
                                switch (c) {
                                    case ',':
                                        // A comma ends the line, and the next line starts at the
                                        // current indent. When tabNum is 0 or less no padding is
                                        // added, since a width of 0 in the format pattern would
                                        // throw.
                                        jsonFormatTemp[0] += c + enter + (tabNum > 0 ? String.format("%" + tabNum + "s", "") : "");
                                        break;
                                    case '{':
                                    case '[':
                                        // An opener raises the indent by four before breaking the
                                        // line. For example {"a":1} becomes "{", then "    \"a\":
                                        // 1", then "}". After surplus closers the indent can still
                                        // be zero or less, which gets none.
                                        tabNum += 4;
                                        jsonFormatTemp[0] += c + enter + (tabNum > 0 ? String.format("%" + tabNum + "s", "") : "");
                                        break;
                                    case '}':
                                    case ']':
                                        // The indent drops before the line break so the closer
                                        // lines up with the line that held its opener. For
                                        // example, ["x",1] ends with a line "    1" followed by a
                                        // line "]" at column zero.
                                        tabNum -= 4;
                                        jsonFormatTemp[0] += enter + (tabNum > 0 ? String.format("%" + tabNum + "s", "") : "") + c;
                                        break;
                                    case ':':
                                        // A colon outside strings gets one trailing space, giving
                                        // "a": 1.
                                        jsonFormatTemp[0] += c + " ";
                                        break;
                                    default:
                                        // Whitespace outside strings is dropped, so any existing
                                        // layout in the input is replaced rather than added to.
                                        if (!Character.isWhitespace(c)) {
                                            jsonFormatTemp[0] += c;
                                            // 引号外的转义字符也连同下一个字符一起添加
                                            if (c == '\\' && i + 1 < json.length) {
                                                c = json[++i];
                                                jsonFormatTemp[0] += c;
                                            }
                                        }
                                }
                            }
                        }
                        // The dialog and card are views, so they are changed on the UI thread once
                        // the loop is done.
                        runOnUiThread(() -> {
                            p.dismiss();
                            StringBuilder json1 = new StringBuilder();
                            try {
                                // The \Z delimiter matches only at the end of input, so the whole
                                // formatted text comes back as a single token. Empty text yields
                                // no token and leaves the builder empty.
                                Scanner scanner = new Scanner(jsonFormatTemp[0]).useDelimiter("\\Z");
                                while (scanner.hasNext()) {
                                    json1.append(scanner.next());
                                }

                                // Animates the card becoming visible along with the new text.
                                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                card.setVisibility(View.VISIBLE);
                                textView.setText(json1);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                    }).start();
                } catch (Exception ignored) {
                }
            }
        });
        // Copies whatever the result view holds, which is empty until a format has finished.
        button2.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            Objects.requireNonNull(cm).setPrimaryClip(ClipData.newPlainText("clipboard", textView.getText().toString()));
            g.h.a.b alert = g.h.a.b.d((Activity) v.getContext());
            alert.h(R.string.复制成功);
            alert.f(R.string.已成功将内容复制到剪切板);
            alert.e(getResources().getColor(R.color.success));
            alert.j();
        });
    }

}
