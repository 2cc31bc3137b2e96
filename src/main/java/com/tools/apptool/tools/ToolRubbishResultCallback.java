/*
 * Turns the JSON reply for ToolRubbishActivity into its result card. After closing the shared
 * loading dialog, it reads the display object and puts display.type in textview1. It then joins
 * the strings of display.abstract into textview2, with a blank line between them. Any exception
 * during parsing or display calls activity.failed().
 */
package com.tools.apptool.tools;

import android.view.View;

import com.tools.apptool.utils.AppUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import g.g.a.c.j_2;

import java.util.ArrayList;
import java.util.HashMap;

class ToolRubbishResultCallback extends j_2 {
    final ToolRubbishActivity activity;
    ToolRubbishResultCallback(ToolRubbishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String message, Exception error) {
        AppUtils.loadingDialog.dismiss();
        try {
            final Gson gson = new Gson();
            final HashMap<String, Object> map = gson.fromJson(message, new TypeToken<HashMap<String, Object>>() { }.getType());
            // Gson hands back a nested object as a generic map, so it is written back to JSON and
            // parsed again as a HashMap. A missing display key turns into "null" and then a null
            // map, so display.get throws into the catch.
            final HashMap<String, Object> display = gson.fromJson(gson.toJson(map.get("display")), new TypeToken<HashMap<String, Object>>() { }.getType());
            TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
            activity.cardview1.setVisibility(View.VISIBLE);
            // The cast throws if type is not a string, for example a number, and that ends in
            // failed().
            activity.textview1.setText((CharSequence) display.get("type"));
            final ArrayList<String> list = gson.fromJson(gson.toJson(display.get("abstract")), new TypeToken<ArrayList<String>>() { }.getType());
            final String[] abstracts = list.toArray(new String[list.size()]);
            StringBuilder builder = new StringBuilder();
            for (String str : abstracts) {
                builder.append(str);
                builder.append("\n\n");
            }
            // For abstract ["a","b"] the builder holds "a\n\nb\n\n", and trim drops the trailing
            // blank lines to leave "a\n\nb".
            activity.textview2.setText(builder.toString().trim());
        } catch (Exception e) {
            activity.failed();
        }
    }
}
