/*
 * Copies the audio out of a video without decoding it. make moves the first audio track's samples
 * into a new MPEG-4 file, and done has the media scanner index that file before the page is
 * updated.
 */
package com.tools.apptool.tools;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.os.Bundle;

import com.tools.apptool.R;

import java.io.File;
import java.nio.ByteBuffer;

public class ExtAudioActivity extends VideoToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(getString(R.string.视频提取音频), "/工具箱/视频提取音频/%s.m4a", new ExtAudioPermissionCallback(this));
    }

    @Override
    boolean make(String src, String out) throws Exception {
        MediaExtractor ex = new MediaExtractor();
        try {
            ex.setDataSource(src);
            for (int i = 0; i < ex.getTrackCount(); i++) {
                MediaFormat f = ex.getTrackFormat(i);
                // Only the first track with an audio MIME type is copied; a video with none makes
                // make return false.
                if (!f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) continue;
                ex.selectTrack(i);
                MediaMuxer mux = new MediaMuxer(out, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // The track keeps its original format, so samples go in unchanged and nothing is
                // re-encoded.
                int t = mux.addTrack(f);
                mux.start();
                ByteBuffer buf = ByteBuffer.allocate(1 << 20);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // readSampleData returns a negative size once the samples run out; after each
                // write the extractor advances and the buffer is cleared for the next one.
                for (int n; (n = ex.readSampleData(buf, 0)) >= 0; ex.advance(), buf.clear()) {
                    info.set(0, n, ex.getSampleTime(), ex.getSampleFlags());
                    mux.writeSampleData(t, buf, info);
                }
                mux.stop();
                mux.release();
                return true;
            }
            return false;
        } finally {
            // The extractor is released on every path, including a thrown exception.
            ex.release();
        }
    }

    @Override
    void done(String out) {
        // The scanner calls back on its own thread, and the listener changes the page.
        MediaScannerConnection.scanFile(this, new String[]{out}, null, (p, u) -> runOnUiThread(
                () -> new ExtAudioScanListener(this, new File(out).getName()).onScanCompleted(p, u)));
    }
}
