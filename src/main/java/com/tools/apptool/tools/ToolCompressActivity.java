/*
 * Image compression page. A picked image is shown with its file size. save re-encodes bitmap as
 * JPEG at the seek bar's quality, and the new file's size is appended. before carries the
 * original-size line from the pick until the save.
 */
package com.tools.apptool.tools;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.apptool.R;
import com.tools.apptool.utils.PermissionHelper;

import java.io.File;

public class ToolCompressActivity extends ImagePickActivity {

    SeekBar quality;
    TextView info;
    String before;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.activity_tool_compress, R.string.图片压缩);
        quality = findViewById(R.id.quality);
        info = findViewById(R.id.info);
        // Picking starts through ToolCompressPermissionCallback instead of launching pickIntent
        // directly.
        findViewById(R.id.pick).setOnClickListener(v ->
                PermissionHelper.Companion.requestPermission(this, new ToolCompressPermissionCallback(this)));
        findViewById(R.id.save).setOnClickListener(v -> {
            // The seek bar progress is passed unchanged as the JPEG quality. save returns null
            // when no image is picked or writing failed, and the info text is then left as it was.
            File file = save(bitmap, Bitmap.CompressFormat.JPEG, quality.getProgress());
            if (file != null) {
                info.setText(before + "\n压缩后：" + Formatter.formatFileSize(this, file.length()));
            }
        });
    }

    @Override
    void onPicked(File file) {
        ((ImageView) findViewById(R.id.img)).setImageBitmap(bitmap);
        // Measures the source file, not the decoded bitmap. Each new pick replaces this line.
        before = "原图：" + Formatter.formatFileSize(this, file.length());
        info.setText(before);
    }
}
