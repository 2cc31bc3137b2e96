/*
 * Runs once the media scanner has finished with an extracted audio file. It broadcasts a scan
 * request for the Uri it was given, closes the shared loading dialog, and passes b a string
 * resource, the saved path and a colour.
 */
package com.tools.apptool.tools;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tools.apptool.R;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.StorageUtils;

import g.h.a.b;

class ExtAudioScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final ExtAudioActivity activity;

    final String fileName;

    ExtAudioScanListener(ExtAudioActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        activity.sendBroadcast(scanIntent);
        AppUtils.loadingDialog.dismiss();
        b dialog = b.d(activity);
        dialog.h(R.string.提取成功);
        // The path is rebuilt from the storage root, the fixed folder and fileName. It therefore
        // names the real file only if the saver used the same folder and name.
        dialog.g(activity.getString(R.string.已保存到).concat(StorageUtils.getRootPath().concat("/工具箱/视频提取音频/").concat(fileName)));
        dialog.e(activity.getResources().getColor(R.color.success));
        dialog.j();
    }
}
