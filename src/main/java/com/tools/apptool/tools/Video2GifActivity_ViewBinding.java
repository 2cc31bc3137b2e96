/*
 * Fills five fields of Video2GifActivity with views looked up by id in source, each cast to the
 * declared type; a missing id or a mismatched type makes findRequiredViewAsType throw. Ids and
 * types must match the activity's field declarations.
 */
package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.apptool.R;

public class Video2GifActivity_ViewBinding implements Unbinder {

    public Video2GifActivity_ViewBinding(Video2GifActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    /**
     * Does nothing, so the bound fields are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }

}
