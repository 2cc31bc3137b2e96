package com.tools.apptool.tools;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/** Writes frames as a looping GIF: fixed 3-3-2 RGB palette, LZW of literal 9-bit codes only. */
class GifWriter {

    static void write(String path, List<Bitmap> frames, int w, int h, int delay) throws IOException {
        try (OutputStream o = new BufferedOutputStream(new FileOutputStream(path))) {
            byte[] size = {(byte) w, (byte) (w >> 8), (byte) h, (byte) (h >> 8)};
            o.write("GIF89a".getBytes());
            o.write(size);
            o.write(new byte[]{(byte) 0xF7, 0, 0});
            for (int i = 0; i < 256; i++) {
                o.write(new byte[]{(byte) ((i >> 5) * 255 / 7), (byte) ((i >> 2 & 7) * 255 / 7), (byte) ((i & 3) * 85)});
            }
            o.write("!\u00ff\u000bNETSCAPE2.0\u0003\u0001\0\0\0".getBytes("ISO-8859-1"));
            int[] px = new int[w * h];
            for (Bitmap f : frames) {
                if (f.getWidth() != w || f.getHeight() != h) f = Bitmap.createScaledBitmap(f, w, h, true);
                f.getPixels(px, 0, w, 0, 0, w, h);
                o.write(new byte[]{0x21, (byte) 0xF9, 4, 0, (byte) delay, (byte) (delay >> 8), 0, 0, 0x2C, 0, 0, 0, 0});
                o.write(size);
                o.write(new byte[]{0, 8});
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                int acc = 0, n = 0;
                for (int i = 0; i <= px.length; i++) {
                    int c = i == px.length ? 257 : px[i] >> 16 & 0xE0 | px[i] >> 11 & 0x1C | px[i] >> 6 & 3;
                    // A clear code every 254 pixels keeps the decoder's codes at 9 bits.
                    if (i % 254 == 0 && i < px.length) c = c << 9 | 256;
                    for (acc |= c << n, n += c > 511 ? 18 : 9; n >= 8; acc >>>= 8, n -= 8) b.write(acc);
                }
                if (n > 0) b.write(acc);
                byte[] d = b.toByteArray();
                for (int j = 0; j < d.length; j += 255) {
                    o.write(Math.min(255, d.length - j));
                    o.write(d, j, Math.min(255, d.length - j));
                }
                o.write(0);
            }
            o.write(0x3B);
        }
    }
}
