/*
 * Holds the views of the exchange confirmation and the ExchangeViewModel that fills them, for a
 * ViewDataBinding subclass to bind. The constructor stores the passed views unchanged in public
 * final fields, so the screen reaches the address row, the goods texts and the confirm action
 * directly. The view model stays protected and null until a subclass sets it.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.integral.exchange.ExchangeViewModel;

/**
 * Base of the exchange confirmation (fragment_integral_order): goods, chosen address and the
 * confirm action, with an ExchangeViewModel variable.
 */
public abstract class ExchangeBinding extends ViewDataBinding {

    public final ImageView ivArrow;
    public final ImageView cancelView;
    public final ImageView iconView;
    public final ImageView ivLocation;
    public final TextView addressView;
    public final TextView nameView;
    public final TextView integralView;
    public final TextView contactView;
    public final TextView tvNum;
    public final TextView phoneView;
    public final TextView tvTitle;
    public final View vLine1;
    public final View vLine2;
    public final View vLine3;
    /**
     * The confirm control is typed as a plain View, so only View methods are available through
     * this field.
     */
    public final View actionView;
    @Bindable
    protected ExchangeViewModel viewModel;

    /**
     * Fifteen views arrive by position. The four ImageViews, seven TextViews and four plain Views
     * must each be passed in field order, or a swap compiles and binds the wrong widget.
     */
    protected ExchangeBinding(Object bindingComponent, View root, ImageView ivArrow,
            ImageView cancelView, ImageView iconView, ImageView ivLocation, TextView addressView,
            TextView nameView, TextView integralView, TextView contactView, TextView tvNum,
            TextView phoneView, TextView tvTitle, View vLine1, View vLine2, View vLine3,
            View actionView) {
        // 5 local field slots: goods state, both address fields, the goods and the view model.
        super(bindingComponent, root, 5);
        this.ivArrow = ivArrow;
        this.cancelView = cancelView;
        this.iconView = iconView;
        this.ivLocation = ivLocation;
        this.addressView = addressView;
        this.nameView = nameView;
        this.integralView = integralView;
        this.contactView = contactView;
        this.tvNum = tvNum;
        this.phoneView = phoneView;
        this.tvTitle = tvTitle;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.actionView = actionView;
    }
}
