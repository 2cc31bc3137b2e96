/*
 * Converts a video to a GIF. The overrides make and done are the hooks that VideoToolActivity
 * calls after setUp. make samples FRAMES still frames spread over the video's duration and passes
 * them to GifWriter scaled to at most 320 px wide. done hides the loading dialog and shows the
 * output path.
 */
package com.tools.apptool.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.apptool.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Video2GifActivity extends VideoToolActivity {

    /**
     * The number of frames sampled, which also sets the spacing and per-frame delay below.
     */
    static final int FRAMES = 10;

    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1;
    AutoCompleteTextView textView;
    CardView card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("视频转GIF", "/工具箱/视频转GIF/%s.gif", this);
        ButterKnife.bind(this);
    }

    @Override
    boolean make(String src, String out) throws Exception {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(src);
            // The duration is metadata in milliseconds, multiplied to microseconds as
            // getFrameAtTime expects. Missing metadata makes parseLong throw, and the exception
            // propagates out of make.
            long d = Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            List<Bitmap> frames = new ArrayList<>();
            for (int i = 0; i < FRAMES; i++) {
                // Frames are taken at i/10 of the duration, so a 20 s video is sampled at 0, 2, 4
                // and so on up to 18 s. CLOSEST_SYNC snaps to nearby sync frames, so samples may
                // repeat.
                Bitmap f = r.getFrameAtTime(d * i / FRAMES, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (f != null) frames.add(f);
            }
            // If no frame could be extracted, make returns false without writing anything.
            if (frames.isEmpty()) return false;
            Bitmap f = frames.get(0);
            // The first frame sets the size. Width is capped at 320 and height keeps its aspect
            // ratio, so 1920 by 1080 becomes 320 by 180.
            int w = Math.min(320, f.getWidth());
            // The last argument is the frame spacing in hundredths of a second. A 20 s video gives
            // 20,000,000 / 10 / 10000 = 200.
            GifWriter.write(out, frames, w, f.getHeight() * w / f.getWidth(), (int) (d / FRAMES / 10000));
            return true;
        } finally {
            // Released in finally, so the retriever is freed on success, on the early false return
            // and on any exception.
            r.release();
        }
    }

    @Override
    void done(String out) {
        // Closes the loading dialog, then reveals the result card holding the output path.
        AppUtils.loadingDialog.dismiss();
        card.setVisibility(View.VISIBLE);
        textView.setText(out);
    }
}
