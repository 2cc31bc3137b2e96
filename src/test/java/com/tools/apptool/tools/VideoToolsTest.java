/*
 * Robolectric tests of the video pages, each driven through pick: press button1, answer the picker
 * with a video Uri, then poll until a view shows the given text. Fake duration, frames and tracks
 * are registered on Robolectric's retriever and extractor shadows under root()/v.mp4, and the
 * Scanner shadow answers media scans at once.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.tools.apptool.R;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.StorageUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoToolsTest.Scanner.class)
public class VideoToolsTest {

    /** Reports the scan at once, as the system scanner does once the file is indexed. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Only the first path is reported, as a file Uri; the MIME types are ignored.
         */
        @Implementation
        protected static void scanFile(Context c, String[] p, String[] t, MediaScannerConnection.OnScanCompletedListener l) {
            l.onScanCompleted(p[0], Uri.fromFile(new File(p[0])));
        }
    }

    static String root() {
        return StorageUtils.getRootPath();
    }

    static DataSource video() {
        return DataSource.toDataSource(root() + "/v.mp4");
    }

    /** Picks the video on the page and waits until text shows. */
    static <T extends Activity> T pick(Class<T> page, String text) throws Exception {
        return pick(page, Uri.fromFile(new File(root() + "/v.mp4")), text);
    }

    static <T extends Activity> T pick(Class<T> page, Uri video, String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        T a = Robolectric.buildActivity(page).setup().get();
        a.findViewById(R.id.button1).performClick();
        ShadowActivity s = shadowOf(a);
        // Answers the intent that button1 started with RESULT_OK and the video as its data, as a
        // picker would.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(video));
        ArrayList<View> found = new ArrayList<>();
        // Up to 250 rounds of a 20 ms sleep and a looper drain, about five seconds, stopping at
        // the first view in the window whose text contains text.
        for (int i = 0; i < 250 && found.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        assertFalse(found.isEmpty());
        assertFalse(AppUtils.loadingDialog.isShowing());
        return a;
    }

    @Test
    public void videoToGifSavesAGifOfEveryFrameTaken() throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(video(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        for (int i = 0; i < 6; i++) { // 6 of the 10 steps have a frame
            // Frame times are in microseconds, so frame i sits at i tenths of the 1000 ms clip.
            ShadowMediaMetadataRetriever.addFrame(video(), i * 100_000L, Bitmap.createBitmap(new int[]{i << 20, -1, 0xFF0000FF, 0}, 2, 2, Bitmap.Config.ARGB_8888));
        }
        // Only the tail of the path is searched for; the full path is read back from textView.
        byte[] g = Files.readAllBytes(Paths.get(pick(Video2GifActivity.class, "/工具箱/视频转GIF/v.gif").textView.getText().toString()));
        assertEquals("GIF89a", new String(g, 0, 6));
        // Skips 13 bytes of signature and screen descriptor, then a 768-byte global colour table
        // (256 RGB entries); the walk assumes that table is present at that size.
        int p = 13 + 768, frames = 0;
        // Walks blocks up to the 0x3B trailer: an image block (0x2C) has a 10-byte descriptor and
        // a code-size byte, 11 in all; an extension (0x21) has 2. Each then runs length-prefixed
        // sub-blocks up to a zero byte.
        while (g[p] != 0x3B) {
            frames += g[p] == 0x2C ? 1 : 0;
            p += g[p] == 0x2C ? 11 : 2;
            while (g[p] != 0) p += (g[p] & 0xFF) + 1;
            p++;
        }
        assertEquals(6, frames);
    }

    @Test
    public void extractAudioSavesTheAudioTrackAndNamesItsPath() throws Exception {
        // The video track comes first, so copying track 0 would write {9} and fail the byte check.
        ShadowMediaExtractor.addTrack(video(), MediaFormat.createVideoFormat("video/avc", 2, 2), new byte[]{9});
        ShadowMediaExtractor.addTrack(video(), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[]{1, 2, 3});
        String out = root() + "/工具箱/视频提取音频/v.m4a";
        pick(ExtAudioActivity.class, out);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(Paths.get(out)));
    }

    @Test
    public void videoWithoutAudioOrThatCannotBeOpenedWarnsAndSavesNothing() throws Exception {
        ShadowMediaExtractor.addTrack(video(), MediaFormat.createVideoFormat("video/avc", 2, 2), new byte[]{9});
        pick(ExtAudioActivity.class, "无法处理该视频");
        assertFalse(new File(root() + "/工具箱/视频提取音频/v.m4a").exists());
        // No data was registered for this content Uri, so the GIF page gets a video it cannot read
        // and must not even create its output folder.
        pick(Video2GifActivity.class, Uri.parse("content://media/external/video/7"), "无法处理该视频");
        assertFalse(new File(root() + "/工具箱/视频转GIF").exists());
    }
}
