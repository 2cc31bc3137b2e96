package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.google.android.material.button.MaterialButton;
import com.tools.apptool.IdRes;

public class ToolUrlActivity_ViewBinding implements Unbinder {

    /**
     * Fills the target's view fields from source. linkText is looked up by the lj id.
     */
    public ToolUrlActivity_ViewBinding(ToolUrlActivity target, View source) {
        target.root = a.c(source, IdRes.root, "field 'root'", ViewGroup.class);
        target.toolbar = a.c(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = a.c(source, IdRes.button1, "field 'button1'", MaterialButton.class);
        target.button2 = a.c(source, IdRes.button2, "field 'button2'", MaterialButton.class);
        target.card = a.c(source, IdRes.card, "field 'card'", CardView.class);
        target.card1 = a.c(source, IdRes.card1, "field 'card1'", CardView.class);

        target.card3 = a.c(source, IdRes.card3, "field 'card3'", CardView.class);
        target.linkText = a.c(source, IdRes.lj, "field 'lj'", TextView.class);
        target.textView = a.c(source, IdRes.textView, "field 'textView'", AutoCompleteTextView.class);
    }

    /**
     * Clears nothing, so the target keeps its views after unbind.
     */
    @Override
    public void unbind() {
    }

}
