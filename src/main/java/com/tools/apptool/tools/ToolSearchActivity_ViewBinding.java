/*
 * Binds four views of the search screen by id from source into the target activity's fields;
 * findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.apptool.R;

public class ToolSearchActivity_ViewBinding implements Unbinder {

    public ToolSearchActivity_ViewBinding(ToolSearchActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.edittext1 = Utils.findRequiredViewAsType(source, R.id.edittext1, "field 'edittext1'", EditText.class);
    }

    /**
     * Clears nothing, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
