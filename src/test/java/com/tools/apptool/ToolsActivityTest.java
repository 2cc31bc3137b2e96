/*
 * Checks the tool list screen built from a comma-separated title extra: each row's button must
 * open a page, a browser or a dialog. open builds the screen and drains the looper so the list
 * fills. tap binds a fresh holder at a position, clicks its button and returns the next started
 * intent, or null.
 */
package com.tools.apptool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.apptool.tools.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    Context c = RuntimeEnvironment.getApplication();
    ToolsActivity a;

    void open(String titles) {
        a = Robolectric.buildActivity(ToolsActivity.class, new Intent(c, ToolsActivity.class)
                .putExtra("功能", titles)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    Intent tap(int position) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Creating and binding a holder directly reaches positions the laid-out list may not hold
        // as children, using type 0 for every row.
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(vh, position);
        vh.itemView.findViewById(R.id.button1).performClick();
        // Reading the next started intent also removes it, so each tap sees only its own start.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void threeTitlesShowThreeButtonsThatOpenPageScreenAndVibrator() {
        open("汉典,刻度尺,振动器");
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv)).getChildCount());
        assertTrue(tap(0).getStringExtra("网址").startsWith("https://www.zdic.net/"));
        assertEquals("com.tools.apptool.tools.ToolRulerActivity", tap(1).getComponent().getClassName());
        tap(2);
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowVibrator v = shadowOf(a.getSystemService(Vibrator.class));
        // button2 starts a repeating vibration (repeat index 0) and button1 stops it. Dismissing
        // the dialog while it runs must stop it as well.
        d.findViewById(R.id.button2).performClick();
        assertTrue(v.isVibrating() && v.getRepeat() == 0);
        d.findViewById(R.id.button1).performClick();
        assertFalse(v.isVibrating());
        d.findViewById(R.id.button2).performClick();
        d.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(v.isVibrating());
    }

    @Test
    public void webTitleOpensBrowserWithJsAsAskedAndBackWalksHistoryThenCloses() {
        open("汉典");
        assertFalse(((WebView) browser(tap(0)).findViewById(R.id.webviewContent)).getSettings().getJavaScriptEnabled());
        // Without isCanJs the browser keeps JavaScript off; isCanJs 1 turns it on.
        Activity b = browser(tap(0).putExtra("isCanJs", 1));
        WebView web = b.findViewById(R.id.webviewContent);
        ShadowWebView sw = shadowOf(web);
        assertTrue(sw.getLastLoadedUrl().startsWith("https://www.zdic.net/") && web.getSettings().getJavaScriptEnabled());
        sw.setCanGoBack(true);
        // Back goes one step back in history while there is one, and finishes the page once there
        // is none.
        b.findViewById(R.id.backView).performClick();
        assertEquals(1, sw.getGoBackInvocations());
        sw.setCanGoBack(false);
        b.findViewById(R.id.backView).performClick();
        assertTrue(b.isFinishing());
    }

    Activity browser(Intent it) {
        return Robolectric.buildActivity(BaseBrowserActivity.class, it).setup().get();
    }

    @Test
    public void everyKnownTitleOpensAScreenPageOrDialog() {
        String[] titles = c.getResources().getStringArray(R.array.tool_titles);
        open(String.join(",", titles));
        Set<String> screens = new HashSet<>();
        for (int i = 0; i < titles.length; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            Intent it = tap(i);
            // A tap that starts no intent must at least replace the latest dialog; comparing
            // against the dialog from before the tap catches that case.
            assertTrue(titles[i], it != null || ShadowDialog.getLatestDialog() != before);
            // Intents without a component, such as implicit ones, are not counted as screens.
            if (it != null && it.getComponent() != null) screens.add(it.getComponent().getClassName());
        }
        for (Class<?> c : new Class<?>[]{ToolLightActivity.class, ToolScreenTestActivity.class, MyAppActivity.class,
                WebPictureActivity.class, ImageColoringActivity.class, ToolRunActivity.class}) {
            assertTrue(c.getName(), screens.contains(c.getName()));
        }
    }
}
