/*
 * Binds the views of WebPictureActivity. It looks up each id in source and stores the typed view
 * in the matching field of target. Utils.findRequiredViewAsType throws if a view is absent or of
 * another type, so the layout must hold all six ids with these classes. unbind() clears nothing,
 * so the fields keep their views after it is called.
 */
package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.apptool.R;

public class WebPictureActivity_ViewBinding implements Unbinder {
    public WebPictureActivity_ViewBinding(WebPictureActivity target, View source) {
        // root must be a ViewGroup because the transitions in the result callbacks animate it.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
