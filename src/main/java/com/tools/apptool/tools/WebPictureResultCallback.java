/*
 * Fills WebPictureActivity's picture grid from a reply. It closes the loading dialog, empties
 * imageMap and imageList, and turns each URL from parseImageUrls into a one-entry map under "img".
 * It then shows the list in a two-column staggered grid backed by a new WebPictureAdapter. Any
 * exception along the way calls activity.failed().
 */
package com.tools.apptool.tools;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tools.apptool.utils.AppUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import g.g.a.c.j_2;

import java.util.ArrayList;
import java.util.HashMap;

class WebPictureResultCallback extends j_2 {
    final WebPictureActivity activity;

    WebPictureResultCallback(WebPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String message, Exception error) {
        AppUtils.loadingDialog.dismiss();
        try {
            activity.imageMap.clear();
            activity.imageList.clear();
            // The cast needs parseImageUrls to return an ArrayList; any other List type throws and
            // ends in failed().
            final ArrayList<String> list = (ArrayList<String>) WebPictureActivity.parseImageUrls(message);
            for (int i = 0; i < list.size(); i++) {
                // A fresh map for each URL keeps rows apart, since reusing one map would give
                // every row the last URL.
                activity.imageMap = new HashMap<>();
                activity.imageMap.put("img", "http:" + list.get(i));
                activity.imageList.add(activity.imageMap);
            }
            TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
            // Two columns with vertical orientation.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // With no gap handling, items are not moved around later to fill holes between
            // columns.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            activity.rv.setLayoutManager(layoutManager);
            activity.rv.setAdapter(activity.new WebPictureAdapter(activity.imageList));
            activity.rv.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            activity.failed();
        }
    }
}
