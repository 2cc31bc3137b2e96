/*
 * QR code generator and reader. make encodes the typed text into a 512 by 512 black-on-white
 * bitmap, kept in code for saving. Picking an image goes through the permission callback and then
 * the base class decode path, after which onPicked shows the image and the text read from it.
 * encode and decode are static and touch no activity state.
 */
package com.tools.apptool.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tools.apptool.R;
import com.tools.apptool.utils.PermissionHelper;

import java.io.File;
import java.util.Collections;

public class ToolQRCodeActivity extends ImagePickActivity {

    ImageView img;
    TextView result;
    Bitmap code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.activity_tool_qrcode, R.string.二维码生成);
        img = findViewById(R.id.img);
        result = findViewById(R.id.result);
        EditText input = findViewById(R.id.input);
        findViewById(R.id.make).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Empty text never reaches encode; ZXing rejects empty contents with an exception that
            // is not a WriterException and so would not be caught there.
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // code becomes null when encoding fails, for example on text too long for a QR code.
            // The image is then cleared and save asks for an image.
            code = encode(text);
            img.setImageBitmap(code);
        });
        // Saving before anything has been generated passes null, which makes save show its
        // pick-an-image prompt.
        findViewById(R.id.save).setOnClickListener(v -> save(code, Bitmap.CompressFormat.PNG, 100));
        findViewById(R.id.pick).setOnClickListener(v ->
                PermissionHelper.Companion.requestPermission(this, new ToolQRCodePermissionCallback(this)));
    }

    @Override
    void onPicked(File file) {
        img.setImageBitmap(bitmap);
        result.setText(decode(bitmap));
    }

    static Bitmap encode(String text) {
        try {
            // The UTF-8 hint makes non-Latin text such as Chinese encode as UTF-8 bytes. The
            // requested 512 by 512 size includes the quiet margin.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int w = m.getWidth(), h = m.getHeight();
            int[] px = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) px[y * w + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    static String decode(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        // A stride of w copies the whole bitmap row by row into px, in the layout
        // RGBLuminanceSource reads.
        b.getPixels(px, 0, w, 0, 0, w, h);
        try {
            // HybridBinarizer thresholds by local regions, and TRY_HARDER searches more
            // thoroughly. Any failure, such as no code found or a bad checksum, falls to the
            // message below.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText();
        } catch (Exception e) {
            return "未识别到二维码";
        }
    }
}
