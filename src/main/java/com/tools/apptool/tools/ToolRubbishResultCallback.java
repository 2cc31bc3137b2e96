package com.tools.apptool.tools;

import android.view.View;

import com.tools.apptool.utils.AppUtils;

import d.u.b;
import d.u.q;

import g.d.c.e_2;
import g.d.c.x.a;
import g.g.a.c.j_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses the response for ToolRubbishActivity. The "display" object supplies the type text and an
 * "abstract" list of strings.
 */
class ToolRubbishResultCallback extends j_2 {
    final ToolRubbishActivity activity;
    ToolRubbishResultCallback(ToolRubbishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String message, Exception response) {
        AppUtils.loadingDialog.dismiss();
        try {
            final e_2 gson = new e_2();
            final HashMap<String, Object> map = gson.j(message, new a<HashMap<String, Object>>() { }.e());
            // "display" arrives as a nested object, so it is written back to JSON and read again
            // as a map. "abstract" gets the same treatment as a list.
            final HashMap<String, Object> map1 = gson.j(gson.r(map.get("display")), new a<HashMap<String, Object>>() { }.e());
            q.a(activity.root, new b());
            activity.cardview1.setVisibility(View.VISIBLE);
            activity.textview1.setText((CharSequence) map1.get("type"));
            final ArrayList<String> list = gson.j(gson.r(map1.get("abstract")), new a<ArrayList<String>>() { }.e());
            final String[] abstracts = list.toArray(new String[list.size()]);
            StringBuilder builder = new StringBuilder();
            for (String str : abstracts) {
                builder.append(str);
                builder.append("\n\n");
            }
            // Each entry is followed by a blank line, and trim drops the last one; for example,
            // ["a","b"] shows as "a\n\nb".
            activity.textview2.setText(builder.toString().trim());
        } catch (Exception e) {
        }
    }
}
