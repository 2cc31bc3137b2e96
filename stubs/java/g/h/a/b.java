/*
 * After d, the calls h, g or f and e set fields in any order. Each call to j adds another band on
 * the UI thread, gravity top, over the content view.
 */
package g.h.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the top-alert library behind g.h.a.b (not served by any registry): a title and a
 * text on a coloured band laid over the top of the page; a tap removes it.
 */
public class b {
    private final Activity activity;
    private String title = "";
    private String text = "";
    private int colour = Color.DKGRAY;

    private b(Activity activity) {
        this.activity = activity;
    }

    public static b d(Activity activity) {
        return new b(activity);
    }

    public b h(int titleRes) {
        title = activity.getString(titleRes);
        return this;
    }

    public b g(String text) {
        this.text = text;
        return this;
    }

    public b f(int textRes) {
        text = activity.getString(textRes);
        return this;
    }

    public b e(int colour) {
        this.colour = colour;
        return this;
    }

    public void j() {
        activity.runOnUiThread(() -> {
            LinearLayout band = new LinearLayout(activity);
            band.setOrientation(LinearLayout.VERTICAL);
            band.setBackgroundColor(colour);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            band.setPadding(pad, pad, pad, pad);
            for (String s : new String[]{title, text}) {
                TextView tv = new TextView(activity);
                tv.setTextColor(Color.WHITE);
                tv.setText(s);
                band.addView(tv);
            }
            band.setOnClickListener(v -> ((ViewGroup) v.getParent()).removeView(v));
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(band,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        });
    }
}
