/*
 * Declares the icon view and the bindable check-in day of a list item, for CheckInItemBindingImpl
 * to fill from checkInOfDay and watch through one observed-field slot.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.integral.CheckInOfDay;

public abstract class CheckInItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected CheckInOfDay checkInOfDay;

    protected CheckInItemBinding(Object _bindingComponent, View _root, ImageView iconView) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;

    }
}
