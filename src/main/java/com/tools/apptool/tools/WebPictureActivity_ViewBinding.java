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

/**
 * Binds the six WebPictureActivity views by id. Each lookup is required, so a layout without one
 * of these ids, or with a view of another type, fails here.
 */
public class WebPictureActivity_ViewBinding implements Unbinder {
    public WebPictureActivity_ViewBinding(WebPictureActivity __target, View __rootView) {
        __target.root = Utils.findRequiredViewAsType(__rootView, R.id.root, "field 'root'", ViewGroup.class);
        __target.toolbar = Utils.findRequiredViewAsType(__rootView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        __target.textInputLayout = Utils.findRequiredViewAsType(__rootView, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        __target.textInputEditText = Utils.findRequiredViewAsType(__rootView, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        __target.fab = Utils.findRequiredViewAsType(__rootView, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        __target.rv = Utils.findRequiredViewAsType(__rootView, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * Nothing is cleared on unbind, so the target keeps its view references after this call.
     */
    @Override
    public void unbind() {
    }
}
