/*
 * Abstract holder for the address form's arrow, four label views and formatted-address text, plus
 * the bindable AddressEditPresenter, which subclasses set and read during binding.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.integral.address.AddressEditPresenter;

public abstract class AddressItemBaseBinding extends ViewDataBinding {

    public final ImageView arrowIcon;
    public final TextView labelFirst;
    public final TextView labelFourth;
    public final TextView labelSecond;
    public final TextView labelThird;
    @Bindable
    protected AddressEditPresenter viewModel;
    public final TextView formattedAddressText;

    protected AddressItemBaseBinding(Object _bindingComponent, View _root, ImageView ivArrow, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView2) {
        // Reserves three observable slots, matching the ids 0 to 2 that AddressEditBinding
        // registers; arguments map by position, and textView2 becomes formattedAddressText.
        super(_bindingComponent, _root, 3);
        this.arrowIcon = ivArrow;
        this.labelFirst = textView3;
        this.labelSecond = textView4;
        this.labelThird = textView5;
        this.labelFourth = textView6;
        this.formattedAddressText = textView2;
    }

}
