/*
 * Subclasses call setup first with their layout and title string; that title also names the folder
 * save writes into. Picking goes through request 101: onActivityResult resolves the returned Uri
 * to a path, decodes it, stores it in bitmap, and only then calls the subclass's onPicked with
 * that file. alert and save provide the result dialogs that every image tool shares.
 */
package com.tools.apptool.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.apptool.R;
import com.tools.apptool.base.BaseActivity;
import com.tools.apptool.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared page frame of the image tools: toolbar, the picked image (request 101) and saving under
 * /工具箱/<title>/.
 */
abstract class ImagePickActivity extends BaseActivity {

    /**
     * Subclasses start this intent with request code 101 so that onActivityResult below picks up
     * the result.
     */
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    /**
     * Stays null until a pick decodes successfully. A failed later pick leaves the previous image
     * in place.
     */
    Bitmap bitmap;
    /**
     * Set by setup. If save ran before setup, string concatenation would put files under a folder
     * literally named null.
     */
    String title;

    void setup(int layout, int titleRes) {
        setContentView(layout);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        title = getString(titleRes);
        setToolbar(title);
    }

    abstract void onPicked(File file);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            String path = StorageUtils.getPathFromUri(this, data.getData());
            Bitmap picked = null;
            // Every failure, including a null path or an unreadable file, lands in the empty catch
            // and leaves picked null, so the user sees the toast instead.
            try (FileInputStream in = new FileInputStream(path)) {
                picked = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
            }
            if (picked == null) {
                Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
            } else {
                bitmap = picked;
                onPicked(new File(path));
            }
        }
    }

    void alert(int titleRes, String text, int colour) {
        // colour is a colour resource id, resolved here to an ARGB value before it is passed on.
        g.h.a.b.d(this).h(titleRes).g(text).e(getResources().getColor(colour)).j();
    }

    /** Writes b in the given format; says where, or asks for an image first when b is null. */
    File save(Bitmap b, Bitmap.CompressFormat format, int quality) {
        if (b == null) {
            alert(R.string.温馨提示, getString(R.string.请先选择图片), R.color.error);
            return null;
        }
        // Files are named after the current time in milliseconds. Only JPEG gets .jpg; PNG and
        // every other format get .png.
        File file = new File(StorageUtils.getRootPath() + "/工具箱/" + title,
                System.currentTimeMillis() + (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
        // Creates the tool's folder on first use. The result is not checked, so a folder that
        // cannot be made surfaces as the IOException below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For JPEG, quality runs from 0 to 100; PNG ignores it.
            b.compress(format, quality, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Reached only after the stream is closed without an IOException, so the reported path
        // points at a written file.
        alert(R.string.保存成功, getString(R.string.已保存到) + file.getPath(), R.color.success);
        return file;
    }
}
