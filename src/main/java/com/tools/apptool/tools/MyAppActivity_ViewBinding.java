/*
 * Looks up the root, toolbar and list views of MyAppActivity by id and stores them in its fields,
 * throwing if any id is absent or its view is of another class.
 */
package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.apptool.R;

public class MyAppActivity_ViewBinding implements Unbinder {
    public MyAppActivity_ViewBinding(MyAppActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
