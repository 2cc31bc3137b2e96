/*
 * Keeps one shared, non-cancelable loading dialog and writes bitmaps as PNG files under external
 * storage.
 */
package com.tools.apptool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;

public class AppUtils {
    /** The dialog of the last showLoading call; callbacks dismiss it. */
    public static Dialog loadingDialog;

    public static void showLoading(Activity activity) {
        // Each call replaces the static reference, so a dialog from an earlier call that is still
        // showing can no longer be dismissed through loadingDialog.
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(new ProgressBar(activity));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /** Writes bitmap as PNG to getRootPath() + folder + name; returns the path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder, String name) {
        File dir = new File(StorageUtils.getRootPath() + folder);
        File file = new File(dir, name);
        // The folder is created only when it is missing; if creating it fails, no file is opened
        // and null comes back.
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
