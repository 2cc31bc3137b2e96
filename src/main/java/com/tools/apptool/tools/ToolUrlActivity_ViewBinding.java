/*
 * Fills the nine @BindView fields of ToolUrlActivity from the inflated layout when it calls
 * ButterKnife.bind, which finds this class by its target-name-plus-suffix naming. Each lookup
 * throws if the id is missing or the view has another type, so ids, types and field names here
 * must match the annotations on the activity. unbind does nothing, leaving the fields set.
 */
package com.tools.apptool.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.apptool.R;

public class ToolUrlActivity_ViewBinding implements Unbinder {

    public ToolUrlActivity_ViewBinding(ToolUrlActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);

        target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
        // The field is linkText but its id is lj; the description string names the field, matching
        // the @BindView(R.id.lj) on the activity.
        target.linkText = Utils.findRequiredViewAsType(source, R.id.lj, "field 'linkText'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
    }

}
