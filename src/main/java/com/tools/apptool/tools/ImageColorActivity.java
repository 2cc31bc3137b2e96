/*
 * Lets the user pick an image, touch it to read the colour under the finger, and copy that colour
 * as hex text. The picked image lives in the base class field bitmap, which onPicked only
 * displays. The touch handler maps view coordinates back onto that bitmap's pixels.
 */
package com.tools.apptool.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.apptool.R;

import java.io.File;

public class ImageColorActivity extends ImagePickActivity {

    ImageView img;
    TextView colour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.activity_image_color, R.string.图片取色);
        img = findViewById(R.id.img);
        colour = findViewById(R.id.colour);
        // Request code 101 is the one ImagePickActivity.onActivityResult answers, and that handler
        // is what fills bitmap and calls onPicked.
        findViewById(R.id.pick).setOnClickListener(v -> withStorage(() -> startActivityForResult(pickIntent, 101)));
        img.setOnTouchListener((v, e) -> {
            if (bitmap == null) return false;
            Matrix m = new Matrix();
            // Inverting the image matrix turns a touch point into bitmap pixel coordinates despite
            // the view's scaling and centring. Padding is taken off first because the matrix
            // applies inside it.
            img.getImageMatrix().invert(m);
            float[] p = {e.getX() - img.getPaddingLeft(), e.getY() - img.getPaddingTop()};
            m.mapPoints(p);
            int x = (int) p[0], y = (int) p[1];
            // Touches outside the drawn bitmap, such as on empty bars around a centred image, are
            // consumed but change nothing.
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                // Alpha is forced to full so the swatch shows an opaque colour, and the text keeps
                // only RGB. For example, 0x80FF8800 becomes 0xFFFF8800 and is printed as #FF8800.
                int c = bitmap.getPixel(x, y) | 0xFF000000;
                colour.setText(String.format("#%06X", c & 0xFFFFFF));
                findViewById(R.id.swatch).setBackgroundColor(c);
            }
            // Returning true keeps the gesture, so the following move events keep updating the
            // colour while the finger drags. Before any image is picked the handler returns false
            // instead.
            return true;
        });
        findViewById(R.id.copy).setOnClickListener(v -> {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("colour", colour.getText()));
            alert(R.string.复制成功, getString(R.string.已成功将内容复制到剪切板), R.color.success);
        });
    }

    @Override
    void onPicked(File file) {
        img.setImageBitmap(bitmap);
    }
}
