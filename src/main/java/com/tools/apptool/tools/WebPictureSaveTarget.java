package com.tools.apptool.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tools.apptool.R;
import com.tools.apptool.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Glide target that saves the loaded bitmap as a PNG on a background thread. It has the media
 * scanner index the file before reporting the path.
 */
class WebPictureSaveTarget extends SimpleTarget<Bitmap> {
    final WebPictureActivity.WebPictureAdapter adapter;
    final View view;

    WebPictureSaveTarget(WebPictureActivity.WebPictureAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
        new Thread(() -> {
            // Names carry the time down to the millisecond, for example "Image-14-05-09-123.png",
            // so two saves within the same second keep both files.
            String name = "Image-" + new SimpleDateFormat("HH-mm-ss-SSS").format(new Date()) + ".png";
            final String path = AppUtils.saveBitmap(view.getContext(), bitmap, "/工具箱/网页图片提取/", name);
            // A null path means the save failed. Only the loading dialog is closed, and no message
            // is shown.
            if (path != null) {
                // view's context must be an Activity, or the alert's cast throws. The scanner
                // answers on a thread of its own, so the answer is handled on the main thread.
                MediaScannerConnection.scanFile(view.getContext(), new String[]{path}, null, (path1, uri) -> adapter.activity.runOnUiThread(() -> {
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(uri);
                    view.getContext().sendBroadcast(scanIntent);
                    AppUtils.loadingDialog.dismiss();
                    g.h.a.b.d((Activity) view.getContext()).h(R.string.保存成功).g(adapter.activity.getString(R.string.已保存到) + path).e(adapter.activity.getResources().getColor(R.color.success)).j();
                }));
            } else {
                AppUtils.loadingDialog.dismiss();
            }
        }).start();
    }
}
