/*
 * Lets the user pick images, shows the path of the first one, uploads that file to an image upload
 * URL and copies a text field to the clipboard. Picking starts from button1 through
 * PermissionHelper and ToolUrlPermissionCallback; results with request code 101 come back to
 * onActivityResult, which fills linkText. button2 reads linkText and hands the file to the request
 * with ToolUrlResultCallback, and card3 copies textView's text, so picking has to happen before
 * uploading.
 */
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
import com.tools.apptool.R;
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

    @BindView(R.id.button1)
    MaterialButton button1;

    @BindView(R.id.button2)
    MaterialButton button2;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.card3)
    CardView card3;

    @BindView(R.id.textView)
    AutoCompleteTextView textView;

    @BindView(R.id.lj)
    TextView linkText;

    @BindView(R.id.card1)
    CardView card1;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created with the instance, but its image type and multi-select extra are only set in
     * onCreate, so it must not be launched earlier.
     */
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collect the file paths of the picked images
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<String> fileList = new ArrayList<>();
            if (data != null) {
                // A multi-select pick returns the items in ClipData, a single pick only in
                // getData(), so ClipData is checked first and paths are added in item order.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        fileList.add(StorageUtils.getPathFromUri(getApplicationContext(), item.getUri()));
                    }
                } else {
                    fileList.add(StorageUtils.getPathFromUri(getApplicationContext(), data.getData()));
                }
                // Animates the result card appearing inside root.
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                card.setVisibility(View.VISIBLE);
                // Only the first collected path is shown, and this text is what button2 uploads.
                linkText.setText(fileList.get(0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_url);

        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout, and before any of them is used below.
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.init();

        toolbar.setTitle(getString(R.string.图片取直链));
        setSupportActionBar(toolbar);
        // The action bar was just set from toolbar, so it is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(v -> {
            PermissionHelper.Companion.requestPermission(ToolUrlActivity.this, new ToolUrlPermissionCallback(ToolUrlActivity.this));
        });

        button2.setOnClickListener(v -> {
            // An empty path means no image has been picked yet, so a notice is shown instead of a
            // request.
            if (TextUtils.isEmpty(linkText.getText().toString())) {
                b dialog = b.d(this);
                dialog.h(R.string.温馨提示);
                dialog.f(R.string.请先选择图片);
                dialog.e(getResources().getColor(R.color.error));
                dialog.j();
            } else {
                // The loading indicator is shown before the request starts; the outcome goes to
                // ToolUrlResultCallback.
                AppUtils.showLoading(this);
                // The request is given the upload URL, a Charset value of UTF-8, the file at the
                // shown path under the name File and the result callback, and E() is called last,
                // after all of these are set.
                a request = a.B(this, "https://pic.sogou.com/pic/upload_pic.jsp");
                request.z("Charset", "UTF-8");
                request.A("File", new File(linkText.getText().toString()));
                request.O(new ToolUrlResultCallback(ToolUrlActivity.this));
                request.E();
            }
        });

        card3.setOnClickListener(v -> {
            // Copies whatever textView holds at the time of the tap, even if it is empty, then
            // shows a success notice.
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("clipboard", textView.getText().toString());
            cm.setPrimaryClip(myClip);
            b dialog = b.d((Activity) v.getContext());
            dialog.h(R.string.复制成功);
            dialog.f(R.string.已成功将内容复制到剪切板);
            dialog.e(getResources().getColor(R.color.success));
            dialog.j();
        });

    }
}
