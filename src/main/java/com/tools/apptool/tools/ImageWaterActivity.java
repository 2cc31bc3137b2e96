/*
 * Watermark tool that draws the typed text over a copy of the picked image, either once in the
 * centre or tiled across it. Every control calls draw: the text field, the three seek bars, the
 * tile toggle and the colour list. draw rebuilds result from bitmap each time, so effects never
 * stack. The save button writes result as PNG; until an image is picked it is null and save asks
 * for one.
 */
package com.tools.apptool.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.tools.apptool.R;
import com.tools.apptool.utils.PermissionHelper;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.File;

/** Set by ImageWaterActivity_ViewBinding through ButterKnife.bind(this). */
public class ImageWaterActivity extends ImagePickActivity implements TextWatcher, SeekBar.OnSeekBarChangeListener {

    ViewGroup root;
    Toolbar toolbar;
    TextView xztp;
    MaterialButton ys;
    CardView ys1;
    ImageView img;
    MaterialButtonToggleGroup toggle;
    EditText textInputEditText;
    DiscreteSeekBar seekbar1;
    DiscreteSeekBar seekbar2;
    DiscreteSeekBar seekbar3;

    /**
     * The order must match the colour names offered in the colour dialog, because the tapped row
     * index selects the entry here.
     */
    static final int[] COLOURS = {Color.RED, Color.BLACK, Color.WHITE, Color.GREEN, Color.BLUE, Color.YELLOW};
    int colour = Color.RED;
    Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.activity_image_water, R.string.图片水印);
        // ButterKnife.bind runs after setup's setContentView, so the layout holding these views is
        // already inflated.
        ButterKnife.bind(this);
        xztp.setOnClickListener(v ->
                PermissionHelper.Companion.requestPermission(this, new ImageWaterPermissionCallback(this)));
        ys.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"红色", "黑色", "白色", "绿色", "蓝色", "黄色"}, (d, i) -> {
                    // i is the tapped row of a six-item list, so it always falls within COLOURS.
                    colour = COLOURS[i];
                    draw();
                }).show());
        textInputEditText.addTextChangedListener(this);
        seekbar1.setOnSeekBarChangeListener(this);
        seekbar2.setOnSeekBarChangeListener(this);
        seekbar3.setOnSeekBarChangeListener(this);
        toggle.addOnButtonCheckedListener((g, id, checked) -> draw());
        findViewById(R.id.save).setOnClickListener(v -> save(result, Bitmap.CompressFormat.PNG, 100));
        // Shows the default red on the swatch before any image or colour choice exists.
        ys1.setCardBackgroundColor(colour);
    }

    @Override
    void onPicked(File file) {
        draw();
    }

    /** Size is seekbar1 percent of the width, transparency seekbar2 percent, angle seekbar3 degrees. */
    void draw() {
        ys1.setCardBackgroundColor(colour);
        // Without an image only the swatch is refreshed, which is why the colour dialog still has
        // a visible effect.
        if (bitmap == null) return;
        // The mutable ARGB_8888 copy gives Canvas something it can draw on, while bitmap stays
        // unmarked for the next redraw.
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth(), h = result.getHeight();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(colour);
        // seekbar2 is transparency in percent: 0 gives alpha 255 and 100 gives 0. For example, 40
        // gives 255 - 10200/100 = 153.
        p.setAlpha(255 - seekbar2.getProgress() * 255 / 100);
        // The +1 keeps the text size above zero at progress 0. For example, a 1000 px wide image
        // at progress 4 gets 1000 * 5 / 100 = 50 px text.
        p.setTextSize(w * (seekbar1.getProgress() + 1) / 100f);
        p.setTextAlign(Paint.Align.CENTER);
        String text = textInputEditText.getText().toString();
        Canvas c = new Canvas(result);
        // The rotation about the image centre applies to every drawText that follows, in both
        // modes.
        c.rotate(seekbar3.getProgress(), w / 2f, h / 2f);
        if (toggle.getCheckedButtonId() == R.id.tile) {
            // The grid runs from -d/2 to 1.5d on both axes, well beyond every edge, so rotated
            // rows still reach the corners.
            int d = Math.max(w, h);
            // Rows are three text sizes apart, and columns are the text width plus that same gap.
            // With 50 px text, dy is 150. Because the size is never zero, dx and dy stay positive
            // even for empty text, and the loops end.
            float dy = p.getTextSize() * 3, dx = p.measureText(text) + dy;
            for (float y = -d / 2f; y < d * 1.5f; y += dy)
                for (float x = -d / 2f; x < d * 1.5f; x += dx) c.drawText(text, x, y, p);
        } else {
            // CENTER alignment centres the text horizontally. y is the baseline, so the text sits
            // just above the image's middle.
            c.drawText(text, w / 2f, h / 2f, p);
        }
        img.setImageBitmap(result);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Redraws on every keystroke, including deletions down to empty text.
        draw();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change redraws, whether or not the user caused it.
        draw();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
