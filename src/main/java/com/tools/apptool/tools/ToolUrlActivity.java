package com.tools.apptool.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.apptool.ColorRes;
import com.tools.apptool.IdRes;
import com.tools.apptool.LayoutRes;
import com.tools.apptool.StringRes;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.PermissionHelper;
import com.tools.apptool.utils.StorageUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import g.g.a.a;
import g.h.a.b;

import java.io.File;
import java.util.ArrayList;

public class ToolUrlActivity extends AppCompatActivity {

    @BindView(IdRes.button1)
    MaterialButton button1;

    @BindView(IdRes.button2)
    MaterialButton button2;

    @BindView(IdRes.card)
    CardView card;

    @BindView(IdRes.card3)
    CardView card3;

    @BindView(IdRes.textView)
    AutoCompleteTextView textView;

    @BindView(IdRes.lj)
    TextView linkText;

    @BindView(IdRes.card1)
    CardView card1;

    @BindView(IdRes.root)
    ViewGroup root;

    @BindView(IdRes.toolbar)
    Toolbar toolbar;

    /**
     * Built once per activity. Its type and multi-select extra are set in onCreate.
     */
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collect the file paths of the picked images
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<String> fileList = new ArrayList<>();
            if (data != null) {
                // With multi-select allowed, several images come back as ClipData. A single image
                // may come only through getData().
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        fileList.add(StorageUtils.getPathFromUri(getApplicationContext(), item.getUri()));
                    }
                } else {
                    fileList.add(StorageUtils.getPathFromUri(getApplicationContext(), data.getData()));
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                card.setVisibility(View.VISIBLE);
                // Only the first picked path is shown. button2 uploads the file at whatever path
                // this text holds.
                linkText.setText(fileList.get(0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_picture_url);

        // Must follow setContentView, because the bound fields stay null until the layout is
        // inflated.
        ButterKnife.bind(this);

        ImmersionBar glyphSee = ImmersionBar.with(this);
        glyphSee.fitsSystemWindows(true);
        glyphSee.statusBarColor(ColorRes.appbarColor);
        glyphSee.navigationBarColor(ColorRes.backgroundColor);
        glyphSee.autoDarkModeEnable(true);
        glyphSee.init();

        toolbar.setTitle(getString(StringRes.图片取直链));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        pickIntent.setType("image/*");
        // This extra is why onActivityResult has to handle a ClipData result.
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(v -> {
            // Picking images is started only through the permission request, never straight from
            // this click.
            PermissionHelper.Companion.requestPermission(ToolUrlActivity.this, new ToolUrlPermissionCallback(ToolUrlActivity.this));
        });

        button2.setOnClickListener(v -> {
            // An empty path means no image has been picked yet, so a warning is shown instead of
            // sending a request.
            if (TextUtils.isEmpty(linkText.getText().toString())) {
                b dialog = b.d(this);
                dialog.h(StringRes.温馨提示);
                dialog.f(StringRes.请先选择图片);
                dialog.e(getResources().getColor(ColorRes.error));
                dialog.j();
            } else {
                AppUtils.showLoading(this);
                a request = a.B(this, "https://pic.sogou.com/pic/upload_pic.jsp");
                request.z("Charset", "UTF-8");
                // The file is read from the path held in linkText.
                request.A("File", new File(linkText.getText().toString()));
                request.O(new ToolUrlResultCallback(ToolUrlActivity.this));
                request.E();
            }
        });

        card3.setOnClickListener(v -> {
            // Copies the text of textView, not the picked path in linkText.
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("clipboard", textView.getText().toString());
            cm.setPrimaryClip(myClip);
            // The cast holds because this view belongs to this activity.
            b dialog = b.d((Activity) v.getContext());
            dialog.h(StringRes.复制成功);
            dialog.f(StringRes.已成功将内容复制到剪切板);
            dialog.e(getResources().getColor(ColorRes.success));
            dialog.j();
        });

    }
}
