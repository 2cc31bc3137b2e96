/*
 * Gives the external storage root and turns a picked content address into a readable file path.
 * When no path is exposed, it copies the content into the cache.
 */
package com.tools.apptool.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class StorageUtils {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** file: uri gives its path; content: uri its _data column, else a copy in the cache dir. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            // Holds -1 when the query gives no cursor or no _data column. A null value in that
            // column also falls through to copying, as does any query exception.
            int col = c == null ? -1 : c.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (col >= 0 && c.moveToFirst() && c.getString(col) != null) return c.getString(col);
        } catch (Exception ignored) {
        }
        String last = uri.getLastPathSegment();
        // Only the last segment's name is kept, with "picked" used when there is none, so two
        // picks with the same name overwrite one copy.
        File file = new File(context.getCacheDir(), last == null ? "picked" : new File(last).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
