/*
 * Handles the reply text for ImageAttributionActivity. It closes the shared loading dialog and
 * parses message as a JSON object into a map. It then reveals the card with an animated transition
 * and writes six of the map's fields into textView, one per line. If parsing or display throws,
 * activity.failed() is called instead.
 */
package com.tools.apptool.tools;

import android.annotation.SuppressLint;
import android.view.View;

import com.tools.apptool.utils.AppUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import g.g.a.c.j_2;

import java.util.HashMap;

class ImageAttributionCallback extends j_2 {
    final ImageAttributionActivity activity;
    ImageAttributionCallback(ImageAttributionActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void b(String message, Exception error) {
        // Closing first means the dialog goes away on success and on failure alike.
        AppUtils.loadingDialog.dismiss();
        try {
            final Gson gson = new Gson();
            // A null or empty message makes Gson return a null map, so the map.get calls below
            // throw and the catch takes over.
            final HashMap<String, Object> map = gson.fromJson(message, new TypeToken<HashMap<String, Object>>() { }.getType());
            TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
            activity.card.setVisibility(View.VISIBLE);
            // A missing key prints as the text "null". Gson stores a numeric value as a Double, so
            // a field of 10 shows as 10.0.
            activity.textView.setText(
                    map.get("tel")
                            + "\n" + map.get("local")
                            + "\n" + map.get("duan")
                            + "\n" + map.get("type")
                            + "\n" + map.get("yys")
                            + "\n" + map.get("bz"));
        } catch (Exception e) {
            activity.failed();
        }
    }
}
