/*
 * Page for colouring black-and-white photos. A picked image is decoded into selectedImage, the
 * loading dialog is shown, and ImageColoringTask is started with this activity. toBase64 and
 * base64ToBitmap are static helpers that turn a Bitmap into one-line Base64 PNG text and back.
 */
package com.tools.apptool.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tools.apptool.R;
import com.tools.apptool.utils.AppUtils;
import com.tools.apptool.utils.StorageUtils;

import java.io.ByteArrayOutputStream;

public class ImageColoringActivity extends NetToolActivity {
    Bitmap selectedImage;
    String imageBase64;
    ViewGroup root;
    CardView card1;
    ImageView imageview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page(R.layout.activity_image_coloring, "黑白图片上色");
        root = findViewById(R.id.root);
        card1 = findViewById(R.id.card1);
        imageview1 = findViewById(R.id.imageview1);
        // This page does not extend ImagePickActivity, so it builds its own pick intent and
        // answers request 101 itself.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        findViewById(R.id.button1).setOnClickListener(v -> withStorage(() -> startActivityForResult(pick, 101)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a missing result intent are ignored.
        if (requestCode != 101 || resultCode != RESULT_OK || data == null) return;
        // decodeFile yields null when the path cannot be decoded. That case is handled before the
        // loading dialog appears, so no dialog is left open on a bad pick.
        selectedImage = BitmapFactory.decodeFile(StorageUtils.getPathFromUri(this, data.getData()));
        if (selectedImage == null) {
            Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.showLoading(this);
        new ImageColoringTask(this, this).execute();
    }

    static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so every pixel survives. NO_WRAP keeps
        // the Base64 text on a single line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    static Bitmap base64ToBitmap(String base64) {
        // DEFAULT decoding accepts text with or without line breaks. decodeByteArray returns null
        // when the bytes are not an image.
        byte[] b = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
