/*
 * Base for screens that turn one picked video into an output file. setUp stores the output pattern
 * and wires the button to the storage permission request; a grant opens the system picker.
 * onActivityResult resolves the picked item to a file path, builds the output path, shows the
 * shared loading dialog and runs make on a worker thread through ActivityTask. done then gets the
 * path on the UI thread, and any failure shows cannotMake's dialog instead.
 */
package com.tools.apptool.tools;

import android.content.Intent;
import android.widget.Toast;

import com.tools.apptool.R;
import com.tools.apptool.base.BaseActivity;
import com.tools.apptool.utils.ActivityTask;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.PermissionHelper;
import com.tools.apptool.utils.StorageUtils;

import g.h.a.b;

import java.io.File;

/** Picks a video after the storage permission, then makes a file of it behind the loading dialog. */
abstract class VideoToolActivity extends BaseActivity implements PermissionHelper.PermissionCallbacks.StorageCallback {

    /** Where files go under the root path; %s is the video's name. */
    String target;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");

    /** Runs off the main thread: writes out from the video at src, or returns false. */
    abstract boolean make(String src, String out) throws Exception;

    /**
     * Called on the UI thread only after make returned true. The success branch does not dismiss
     * the loading dialog, so it is still showing when done runs.
     */
    abstract void done(String out);

    void setUp(String title, String target, PermissionHelper.PermissionCallbacks.StorageCallback callback) {
        this.target = target;
        setContentView(R.layout.activity_video_tool);
        setToolbar(title);
        findViewById(R.id.button1).setOnClickListener(v -> PermissionHelper.Companion.requestPermission(this, callback));
    }

    @Override
    public void onPermissionGranted() {
        // Request code 101 must match the check in onActivityResult, which drops every other
        // result.
        startActivityForResult(pickIntent, 101);
    }

    @Override
    public void showPermissionDenied() {
        Toast.makeText(this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != RESULT_OK || data == null) return;
        String src = StorageUtils.getPathFromUri(this, data.getData());
        if (src == null) {
            cannotMake();
            return;
        }
        // Only the last extension is dropped, and the root path has no trailing separator, so
        // target should start with one. For example, a source named clip.mp4 with target
        // /out/%s.gif gives root + /out/clip.gif.
        String out = StorageUtils.getRootPath() + String.format(target, new File(src).getName().replaceFirst("\\.[^.]*$", ""));
        AppUtils.showLoading(this);
        new ActivityTask(this) {
            boolean ok;

            @Override
            public void doInBackground() {
                try {
                    // Any exception here, including one thrown by make, is swallowed and leaves ok
                    // false, so the user sees the error dialog.
                    new File(out).getParentFile().mkdirs();
                    ok = make(src, out);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                if (ok) {
                    done(out);
                    return;
                }
                AppUtils.loadingDialog.dismiss();
                cannotMake();
            }
        }.execute();
    }

    void cannotMake() {
        b.d(this).h(R.string.温馨提示).g("无法处理该视频").e(getResources().getColor(R.color.error)).j();
    }
}
