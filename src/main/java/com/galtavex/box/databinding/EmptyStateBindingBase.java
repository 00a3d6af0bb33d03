/*
 * Holds the icon and title views of the empty-state layout for subclasses; the zero passed to the
 * ViewDataBinding constructor means it registers no observable local fields.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    protected EmptyStateBindingBase(Object _bindingComponent, View _root, ImageView iconView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }


}
