/*
 * Tests the installed-app manager against two fake packages registered in Robolectric's package
 * manager. Notes has a real 1 MiB apk file and a launcher activity; Maps points at a missing file.
 * Each test waits for the background scan to fill the list, filters it through the toolbar search,
 * and drives the per-app option dialog. Checks cover the started intents, the clipboard and the
 * extracted file. The idle helpers interleave real sleeps with looper advances, because the scan
 * runs off the main thread.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tools.apptool.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyAppActivityTest {
    MyAppActivity a;
    /**
     * 1 << 20 = 1,048,576 bytes, which the list shows as "1.00MB". One non-zero byte at index 7
     * makes the copied file more than a block of zeros when compared.
     */
    byte[] apk = new byte[1 << 20];
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "base.apk");

    @Before
    public void setUp() throws Exception {
        apk[7] = 42;
        Files.write(file.toPath(), apk);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Each entry is package,label,version,sourceDir. Maps' sourceDir does not exist, so its
        // size shows as "0.00KB".
        for (String s : new String[]{"a.notes,Notes,1.2," + file, "b.maps,Maps,3,/no.apk"}) {
            String[] v = s.split(",");
            PackageInfo p = new PackageInfo();
            p.packageName = v[0];
            p.versionName = v[2];
            p.applicationInfo = new ApplicationInfo();
            p.applicationInfo.packageName = v[0];
            p.applicationInfo.nonLocalizedLabel = v[1];
            p.applicationInfo.sourceDir = v[3];
            pm.installPackage(p);
        }
        ComponentName c = new ComponentName("a.notes", "a.notes.Main");
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only Notes gets a MAIN/LAUNCHER activity, so opening it can resolve the launch intent to
        // a.notes.Main.
        pm.addIntentFilterForActivity(c, f);
        a = Robolectric.buildActivity(MyAppActivity.class).setup().get();
        // The adapter is only set once the scan has finished, so this waits for the first full
        // list.
        idle(() -> a.rv.getAdapter() != null);
    }

    void idle() {
        idle(() -> false);
    }

    /** Lets the background tasks and the main looper run, 400 ms or until done, at most 6 s. */
    void idle(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 300 && (i < 20 || !done.getAsBoolean()); i++) {
            // Each round sleeps 20 ms of real time so the background threads progress, then
            // advances the main looper clock by the same 20 ms to run what they posted.
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    String search(String q) {
        ((SearchView) a.toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery(q, false);
        return rows();
    }

    String rows() {
        idle();
        String s = "";
        for (int i = 0; i < a.rv.getChildCount(); i++)
            for (int id : new int[]{R.id.song, R.id.packagename, R.id.size})
                s += ((TextView) a.rv.getChildAt(i).findViewById(id)).getText() + " ";
        return s;
    }

    Intent choose(int option) {
        // Filtering to Notes makes child 0 the Notes row. The option index selects the dialog's
        // list item, and the positive button confirms it.
        search("NOTES");
        a.rv.getChildAt(0).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, option, option);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    String act(int option) {
        Intent i = choose(option);
        return i.getAction() + " " + i.getData();
    }

    @Test
    public void listShowsBothAppsWithVersionAndSize() {
        String s = rows();
        assertTrue(s, s.contains("Notes V 1.2 1.00MB") && s.contains("Maps V 3 0.00KB"));
    }

    @Test
    public void searchNarrowsByNameIgnoringCaseAndClearShowsAll() {
        assertEquals("Notes V 1.2 1.00MB ", search("NOTES"));
        assertTrue(search("").contains("Maps"));
    }

    @Test
    public void searchWhileTheScanRunsLeavesTheListToTheScan() throws Exception {
        java.lang.reflect.Field lock = ShadowPackageManager.class.getDeclaredField("lock");
        lock.setAccessible(true);
        // Holding ShadowPackageManager's static lock, read by reflection, blocks the scan. Both
        // searches therefore run before it finishes, and the list it later shows must still
        // include Maps.
        synchronized (lock.get(null)) { // the scan waits for the package manager
            a = Robolectric.buildActivity(MyAppActivity.class).setup().get();
            search("NOTES");
            search("");
        }
        idle(() -> a.rv.getAdapter() != null);
        assertTrue(rows().contains("Maps"));
    }

    @Test
    public void openStartsLaunchIntent() {
        assertEquals("a.notes.Main", choose(0).getComponent().getClassName());
    }

    @Test
    public void uninstallStartsDelete() {
        assertEquals(Intent.ACTION_DELETE + " package:a.notes", act(1));
    }

    @Test
    public void copyPutsPackageNameOnClipboard() {
        choose(2);
        assertEquals("a.notes", "" + ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void extractWritesSameBytesAtNamedPath() throws Exception {
        choose(3);
        ViewGroup c = a.findViewById(android.R.id.content);
        idle(() -> c.getChildCount() > 1);
        // The saved-to message is the last view added to the content frame; its second child's
        // text, minus the 已保存到 prefix, is the written path.
        String path = ("" + ((TextView) ((ViewGroup) c.getChildAt(c.getChildCount() - 1)).getChildAt(1)).getText()).substring(a.getString(R.string.已保存到).length());
        assertTrue(path, path.endsWith("/工具箱/应用管理/安装包/Notes-1.2.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void detailsOpensSettingsPage() {
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:a.notes", act(4));
    }

    @Test
    public void shareSendsApkThroughProvider() {
        // The stream URI is the provider authority plus "root" plus the apk's absolute path.
        assertEquals("content://com.example.app.apkextract/root" + file, "" + choose(5).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
