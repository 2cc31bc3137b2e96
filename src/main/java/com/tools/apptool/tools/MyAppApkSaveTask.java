/*
 * Copies the APK of one listed app into a toolbox folder under the storage root and then reports
 * where it went. doInBackground reads the bytes at the entry's path in
 * adapter.activity.filteredApps and writes them as name-versionName.apk. onPostExecute rebuilds
 * the same path for the message it hands to b.
 */
package com.tools.apptool.tools;

import android.app.Activity;

import com.tools.apptool.R;
import com.tools.apptool.utils.ActivityTask;
import com.tools.apptool.utils.StorageUtils;

import g.h.a.b;

class MyAppApkSaveTask extends ActivityTask {
    final MyAppActivity.AppAdapter adapter;
    /**
     * Index into adapter.activity.filteredApps, read again in onPostExecute, so the list must not
     * change between the two steps.
     */
    final int position;

    MyAppApkSaveTask(MyAppActivity.AppAdapter adapter, Activity activity, int position) {
        super(activity);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void doInBackground() {
        // For example, an entry named Notes with version 2.1 is saved as Notes-2.1.apk.
        MyAppActivity.writeFileBytes(adapter.activity.readFileBytes(adapter.activity.filteredApps.get(position).getPath()), StorageUtils.getRootPath().concat(
            "/工具箱/应用管理/安装包/"), adapter.activity.filteredApps.get(position).getName() + "-" + adapter.activity.filteredApps.get(position).getVersionName() + ".apk");
    }

    @Override
    public void onPostExecute() {
        b dialog = b.d(adapter.activity);
        dialog.h(R.string.提取成功);
        dialog.g(adapter.activity.getString(R.string.已保存到).concat(StorageUtils.getRootPath().concat("/工具箱/应用管理/安装包/").concat(adapter.activity.filteredApps.get(position).getName() + "-" + adapter.activity.filteredApps.get(position).getVersionName() + ".apk")));
        dialog.e(adapter.activity.getResources().getColor(R.color.success));
        dialog.j();
    }
}
