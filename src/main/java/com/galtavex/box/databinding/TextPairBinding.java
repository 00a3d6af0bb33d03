/*
 * Base binding that holds two text views and a bindable observable string. TagBinding passes the
 * views in and implements the variable handling and the coloring.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    // views
    public final TextView primaryText;
    public final TextView secondaryText;

    // variables
    @Bindable
    protected ObservableField<String> mText;

    protected TextPairBinding(Object _bindingComponent, View _root
        , TextView primaryText
        , TextView secondaryText
        ) {
        // One observable slot, which TagBinding uses for mText.
        super(_bindingComponent, _root, 1);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
