/*
 * Checks that the main screen's buttons, shortcuts and banner pages start the expected screens
 * with the right extras, and that recreating the screen keeps a single home page. Each test gets a
 * fresh activity from setUp. click and clickText press a view, by id or by shown text, and return
 * the next started intent.
 */
package com.tools.apptool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity;
import com.tools.apptool.tools.BaseBrowserActivity;
import com.tools.apptool.tools.ImageColorActivity;
import com.tools.apptool.tools.ImageWaterActivity;
import com.tools.apptool.tools.ToolCompressActivity;
import com.tools.apptool.tools.ToolQRCodeActivity;
import com.tools.apptool.tools.ToolSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {
    private Activity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(ToolsMainActivity.class);
    }

    /**
     * Each click consumes at most one started intent. A click that starts nothing returns null,
     * and the following assertStarts then fails on it.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent clickText(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws when no view carries the text, so a missing banner label fails the test here.
        found.get(0).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void settingAndSearchOpenTheirPages() {
        assertStarts(ToolsSettingActivity.class, click(R.id.settingView));
        assertStarts(ToolSearchActivity.class, click(R.id.searchView));
        assertStarts(ToolsSettingActivity.class, click(R.id.setting));
    }

    @Test
    public void recreatedMainShowsOneHomePage() {
        ToolsMainActivity again = Robolectric.buildActivity(ToolsMainActivity.class).setup().recreate().get();
        // One child in the container after recreation means the home page was not added a second
        // time on top of the restored one.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void homeShortcutsStartTheirScreens() {
        assertStarts(ToolQRCodeActivity.class, click(R.id.qrCode));
        assertStarts(ToolCompressActivity.class, click(R.id.compress));
        assertStarts(ImageWaterActivity.class, click(R.id.imageWater));
        assertStarts(ImageColorActivity.class, click(R.id.imageColor));
        Intent colors = click(R.id.colors);
        assertStarts(BaseBrowserActivity.class, colors);
        assertEquals("https://tools-site.example/tools/colors/index.html", colors.getStringExtra("网址"));
        // isCanJs 1 asks the browser page to allow JavaScript, which ToolsActivityTest checks on
        // that page.
        assertEquals(1, colors.getIntExtra("isCanJs", 0));
        Intent plate = click(R.id.plateQuery);
        assertStarts(BaseBrowserActivity.class, plate);
        assertEquals("https://www.dute.org/chepai", plate.getStringExtra("网址"));
    }

    @Test
    public void bannerPagesStartTheMagnifierWithFiveAndOne() {
        // The banner's first page starts the magnifier with mode 5. Its second page, reached by
        // moving the banner to index 1 before searching for its text, uses mode 1.
        Intent first = clickText("引导页一");
        assertStarts(NewCameraMagnifygActivity.class, first);
        assertEquals(5, first.getIntExtra("mode", 0));
        ((BGABanner) main.findViewById(R.id.banner)).setCurrentItem(1);
        assertEquals(1, clickText("引导页二").getIntExtra("mode", 0));
    }
}
