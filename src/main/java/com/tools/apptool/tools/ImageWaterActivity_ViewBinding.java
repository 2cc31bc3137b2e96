/*
 * Fills the view fields of an ImageWaterActivity from an inflated layout by looking up eleven ids
 * and casting each view to its field's type. All lookups run in the constructor, so the layout
 * must contain every one of these ids with a matching view class.
 */
package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.tools.apptool.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ImageWaterActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException naming the quoted field if the id is missing from
     * source or the view is of another class. A layout change that drops or retypes one of these
     * views therefore fails here, not at first use.
     */
    public ImageWaterActivity_ViewBinding(ImageWaterActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.xztp = Utils.findRequiredViewAsType(source, R.id.xztp, "field 'xztp'", TextView.class);
        target.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", MaterialButton.class);
        target.ys1 = Utils.findRequiredViewAsType(source, R.id.ys1, "field 'ys1'", CardView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", EditText.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
        target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
        target.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'seekbar3'", DiscreteSeekBar.class);
    }

    @Override
    public void unbind() {
    }
}
