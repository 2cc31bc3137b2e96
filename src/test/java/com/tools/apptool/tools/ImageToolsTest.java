/*
 * Tests the image tools end to end through their screens: compressing, watermarking, picking a
 * colour by touch, and making and reading back a QR code. Each test opens an activity, feeds it a
 * generated bitmap through the mocked file picker, presses its buttons and checks what was saved
 * or shown. Saved results are found again by the folder named after each tool under the storage
 * root. Every test except the last is granted storage permission first, so the last one can reach
 * the refusal path.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.apptool.R;
import com.tools.apptool.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest {

    /**
     * Grants storage permission on the shadow application before the activity is built, because
     * the tools check it when the picker is clicked; setup() runs create, start and resume.
     */
    static <T extends Activity> T open(Class<T> cls) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Writes a lossless PNG to the cache dir under one fixed name, so each call overwrites the
     * previous picked image.
     */
    static File png(Context c, Bitmap b) throws Exception {
        File f = new File(c.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Clicks the pick button and hands the file back as the picked image. */
    static void pick(ImagePickActivity a, int button, File f) {
        a.findViewById(button).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        // Delivers the file URI as if the picker had returned it, then drains the main looper so
        // the loading and display work posted by the result runs before the caller asserts.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first entry of the tool's output folder. It assumes the folder exists and holds
     * at least one file; with several files, listFiles gives no ordering, so any one of them could
     * come back.
     */
    static File saved(String title) {
        return new File(StorageUtils.getRootPath() + "/工具箱/" + title).listFiles()[0];
    }

    @Test
    public void compressSavesSmallerJpegAndShowsBothSizes() throws Exception {
        ToolCompressActivity a = open(ToolCompressActivity.class);
        Bitmap noise = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        // Seeded random pixels with alpha forced opaque by OR-ing 0xFF000000. Noise barely shrinks
        // as PNG, so a JPEG at quality 30 should come out smaller than the input.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) noise.setPixel(x, y, r.nextInt() | 0xFF000000);
        File in = png(a, noise);
        pick(a, R.id.pick, in);
        ((SeekBar) a.findViewById(R.id.quality)).setProgress(30);
        a.findViewById(R.id.save).performClick();
        File out = saved("图片压缩");
        assertTrue(out.getName().endsWith(".jpg") && out.length() > 0 && out.length() < in.length());
        assertTrue(((TextView) a.findViewById(R.id.info)).getText().toString().contains("压缩后"));
    }

    @Test
    public void watermarkTextChangesSavedPixels() throws Exception {
        ImageWaterActivity a = open(ImageWaterActivity.class);
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        pick(a, R.id.xztp, png(a, white));
        a.textInputEditText.setText("水印");
        a.findViewById(R.id.save).performClick();
        Bitmap out = BitmapFactory.decodeStream(new FileInputStream(saved("图片水印")));
        int[] px = new int[200 * 200];
        out.getPixels(px, 0, 200, 0, 0, 200, 200);
        // The source is pure white, so any pixel that is not white shows that the watermark text
        // was drawn into the saved image.
        assertTrue(Arrays.stream(px).anyMatch(p -> p != Color.WHITE));
    }

    @Test
    public void touchShowsPaintedColourAndCopiesIt() throws Exception {
        ImageColorActivity a = open(ImageColorActivity.class);
        Bitmap halves = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        // Columns 0–49 stay red and columns 50–99 are blue, so bitmap point (75, 50) lies in the
        // blue half.
        for (int x = 50; x < 100; x++) for (int y = 0; y < 100; y++) halves.setPixel(x, y, Color.BLUE);
        pick(a, R.id.pick, png(a, halves));
        ImageView img = a.findViewById(R.id.img);
        float[] p = {75, 50};
        // Maps bitmap coordinates to view coordinates through the ImageView's matrix, so the touch
        // lands on bitmap pixel (75, 50) however the image was scaled.
        img.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        assertEquals("#0000FF", ((TextView) a.findViewById(R.id.colour)).getText().toString());
        a.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#0000FF", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void qrCodeOfTypedTextReadsBackSameText() {
        ToolQRCodeActivity a = open(ToolQRCodeActivity.class);
        ((EditText) a.findViewById(R.id.input)).setText("工具箱 apptool 123");
        a.findViewById(R.id.make).performClick();
        a.findViewById(R.id.save).performClick();
        // Saves the generated QR image, then picks that same file to decode it, so the test
        // round-trips the text, including its non-ASCII part.
        pick(a, R.id.pick, saved("二维码生成"));
        assertEquals("工具箱 apptool 123", ((TextView) a.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void refusedPermissionAsksToCheckStorage() {
        // Built without granting the permission, so clicking pick shows the permission dialog, and
        // cancelling it must produce the storage toast.
        ToolCompressActivity a = Robolectric.buildActivity(ToolCompressActivity.class).setup().get();
        a.findViewById(R.id.pick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());
    }
}
