/*
 * Holds the four views of an address row and two bindable variables, an Address and a click
 * listener. A subclass constructor hands in the views, and the fields keep them for the binding's
 * lifetime.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.shop.Address;

public abstract class AddressBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView nameView;

    public final TextView phoneView;

    public final TextView detailView;

    @Bindable
    protected Address address;

    @Bindable
    protected View.OnClickListener clickListener;

    protected AddressBinding(Object _bindingComponent, View _root, ImageView iconView, TextView nameView, TextView phoneView, TextView detailView) {
        // The 1 passed on is the number of observable slots a subclass can register through
        // updateRegistration.
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.detailView = detailView;
    }

}
