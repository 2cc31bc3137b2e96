/*
 * Tests the network-backed tools against a local HTTP server started in-process through ApiServer,
 * whose address the app reads from the apptool.server system property. The tests cover uploading,
 * phone lookup, rubbish sorting, random articles, colouring and extracting web-page pictures. Each
 * one presses the tool's button, then polls with await while background threads finish and the
 * main looper runs, before reading the views. One test points the property at a closed port to
 * reach the failure path.
 */
package com.tools.apptool.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;
import com.tools.apptool.R;
import com.tools.apptool.server.ApiServer;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkToolsTest {
    /**
     * Static, so the server is started once on a free port (0) and shared by every test in the
     * class.
     */
    static HttpServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) server = ApiServer.start(0);
        // Reset before each test, because the closed-port test overwrites this property.
        System.setProperty("apptool.server", "http://127.0.0.1:" + server.getAddress().getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 20 ms real sleep plus a 20 ms looper advance, about 6 s, then
        // fails if the condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    static void pick(Activity activity, View button, File file) {
        button.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Takes the intent the button started for a result and answers it with the file's URI,
        // standing in for the picker.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    static String ask(NetToolActivity activity, String input, View card) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.textInputEditText)).setText(input);
        activity.findViewById(R.id.button1).performClick();
        await(() -> card.getVisibility() == View.VISIBLE);
        // Types the input, presses the button and waits for the result card; it returns the two
        // result texts joined by a newline.
        return ((TextView) activity.findViewById(R.id.textView)).getText() + "\n" + ((TextView) activity.findViewById(R.id.textview2)).getText();
    }

    static File greyPng() throws Exception {
        Bitmap grey = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Grey has zero HSV saturation, so any saturation in the returned image comes from the
        // colouring.
        grey.eraseColor(Color.GRAY);
        File file = File.createTempFile("grey", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void uploadAnswersAnAddressServingTheSameBytes() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0, 13, 10, 45, 45, 7});
        ToolUrlActivity activity = Robolectric.buildActivity(ToolUrlActivity.class).setup().get();
        pick(activity, activity.button1, file);
        activity.button2.performClick();
        await(() -> activity.card1.getVisibility() == View.VISIBLE);
        URL url = new URL(activity.textView.getText().toString());
        // Downloads from the returned address and compares byte for byte with the uploaded file,
        // so any change in upload or serving fails the test.
        assertArrayEquals(Files.readAllBytes(file.toPath()), url.openStream().readAllBytes());
    }

    @Test
    public void uploadWithoutPictureShowsTheAlert() {
        ToolUrlActivity activity = Robolectric.buildActivity(ToolUrlActivity.class).setup().get();
        activity.button2.performClick();
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole decor view, so the message counts whether it is in a dialog or a view
        // attached to this window.
        activity.getWindow().getDecorView().findViewsWithText(found, "请先选择图片", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void phoneNumberShowsItsPlaceAndCarrier() throws Exception {
        ImageAttributionActivity activity = Robolectric.buildActivity(ImageAttributionActivity.class).setup().get();
        String shown = ask(activity, "13800138000", activity.card);
        assertTrue(shown, shown.startsWith("13800138000\n北京 北京\n1380013\nGSM\n中国移动"));
    }

    @Test
    public void emptyNumberShowsAnErrorAndSendsNothing() throws Exception {
        ImageAttributionActivity activity = Robolectric.buildActivity(ImageAttributionActivity.class).setup().get();
        activity.findViewById(R.id.button1).performClick();
        // Gives any background request time to run, so a card still GONE shows that nothing was
        // sent.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", ((TextInputLayout) activity.findViewById(R.id.textInputLayout)).getError());
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void rubbishItemShowsItsKind() throws Exception {
        ToolRubbishActivity activity = Robolectric.buildActivity(ToolRubbishActivity.class).setup().get();
        String shown = ask(activity, "电池", activity.cardview1);
        assertTrue(shown, shown.startsWith("有害垃圾\n对人体健康"));
    }

    @Test
    public void twoArticleRequestsCanDiffer() throws Exception {
        ToolRdmArticleActivity activity = Robolectric.buildActivity(ToolRdmArticleActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.textview1), text = activity.findViewById(R.id.textView);
        await(() -> text.length() > 0);
        String first = title.getText().toString();
        // Retries up to 40 times until the title changes. The text is cleared first, so await
        // waits for the new response and not the old one.
        for (int i = 0; i < 40 && first.equals(title.getText().toString()); i++) {
            text.setText("");
            activity.findViewById(R.id.button1).performClick();
            await(() -> text.length() > 0);
        }
        assertNotEquals(first, title.getText().toString());
    }

    @Test
    public void greyImageComesBackColoured() throws Exception {
        File file = greyPng();
        ImageColoringActivity activity = Robolectric.buildActivity(ImageColoringActivity.class).setup().get();
        pick(activity, activity.findViewById(R.id.button1), file);
        await(() -> activity.card1.getVisibility() == View.VISIBLE);
        // Reads the centre of the 8×8 result; a saturation above 0.3 means it is no longer grey.
        int c = ((BitmapDrawable) activity.imageview1.getDrawable()).getBitmap().getPixel(4, 4);
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        assertTrue(Integer.toHexString(c), hsv[1] > 0.3f);
    }

    @Test
    public void colouringWithoutServerClosesTheLoadingAndSaysSo() throws Exception {
        // Binding to port 0 and closing right away yields a port that nothing listens on, so the
        // request fails to connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("apptool.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        File file = greyPng();
        ImageColoringActivity activity = Robolectric.buildActivity(ImageColoringActivity.class).setup().get();
        pick(activity, activity.findViewById(R.id.button1), file);
        // The shared AppUtils.loadingDialog must be dismissed on failure as well as on success.
        await(() -> !AppUtils.loadingDialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "加载失败，请重试", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void pageWithTwoPicturesFillsTheGridAndATapSavesOne() throws Exception {
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        activity.textInputEditText.setText("http://pages.example/web/index.html");
        activity.fab.performClick();
        await(() -> activity.rv.getChildCount() == 2);
        File dir = new File(StorageUtils.getRootPath() + "/工具箱/网页图片提取/");
        activity.rv.getChildAt(0).performClick();
        // Expects exactly one file after one tap, which assumes the folder was empty or absent
        // beforehand.
        await(() -> dir.list() != null && dir.list().length == 1);
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        assertEquals(0xFFE53935, saved.getPixel(0, 0));
    }
}
