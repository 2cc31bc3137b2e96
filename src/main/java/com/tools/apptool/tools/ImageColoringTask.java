/*
 * Colourises the image chosen in ImageColoringActivity through a remote image service.
 * doInBackground encodes activity.selectedImage to Base64 and stores it in activity.imageBase64.
 * onPostExecute passes the service URL and that string to a, registers a callback with O and calls
 * E. The callback parses the reply as a JSON map, decodes its image field back into a bitmap and
 * shows it in card1. imageBase64 is shared activity state, so onPostExecute relies on
 * doInBackground having filled it first.
 */
package com.tools.apptool.tools;

import android.app.Activity;
import android.view.View;

import com.tools.apptool.utils.ActivityTask;
import com.tools.apptool.utils.AppUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import g.g.a.a;
import g.g.a.c.j_2;

import java.util.HashMap;

class ImageColoringTask extends ActivityTask {

    final ImageColoringActivity activity;

    ImageColoringTask(ImageColoringActivity activity, Activity uiActivity) {
        super(uiActivity);
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        // The image is read when this step runs, so a pick made later does not change what is
        // sent.
        activity.imageBase64 = ImageColoringActivity.toBase64(activity.selectedImage);
    }

    @Override
    public void onPostExecute() {
        a request = a.B(activity, "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize?access_token=YOUR_ACCESS_TOKEN");
        request.z("Charset", "UTF-8");
        request.A("image", activity.imageBase64);
        request.A("option", null);
        request.O(new j_2() {
                @Override
                public void b(String message, Exception error) {
                    try {
                        // A null or empty reply gives a null map, and map.get then throws into the
                        // catch below.
                        final HashMap<String, Object> map = new Gson().fromJson(message, new TypeToken<HashMap<String, Object>>() { }.getType());
                        TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
                        activity.card1.setVisibility(View.VISIBLE);
                        // String.valueOf turns a missing image key into the text "null" rather
                        // than throwing here.
                        activity.imageview1.setImageBitmap(ImageColoringActivity.base64ToBitmap(String.valueOf(map.get("image"))));
                        // The dialog is dismissed only after the image is shown. If the request,
                        // parsing or decoding fails, failed() closes it and says so.
                        AppUtils.loadingDialog.dismiss();
                    } catch (Exception e) {
                        activity.failed();
                    }
                }
            });
        request.E();
    }
}
