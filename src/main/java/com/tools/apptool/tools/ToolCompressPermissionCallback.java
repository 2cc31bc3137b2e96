/*
 * Handles the answer to a storage permission request for ToolCompressActivity: a denial shows a
 * short toast, and a grant opens the activity's pickIntent under request code 101.
 */
package com.tools.apptool.tools;

import android.widget.Toast;

import com.tools.apptool.utils.PermissionHelper;

class ToolCompressPermissionCallback implements PermissionHelper.PermissionCallbacks.StorageCallback {

    final ToolCompressActivity activity;

    ToolCompressPermissionCallback(ToolCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPermissionDenied() {
        Toast.makeText(activity, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionGranted() {
        // The picker's result comes back to the activity's onActivityResult with request code 101.
        activity.startActivityForResult(activity.pickIntent, 101);
    }
}
