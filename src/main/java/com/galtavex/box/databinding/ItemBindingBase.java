/*
 * Abstract base for error-item layouts that keeps the action button, title text, icon view and the
 * bindable item that subclasses read when binding. Subclasses must implement setItem. The two
 * observable slots reserved in the constructor are where a subclass registers the item and its
 * fields.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.peldevia.common.states.ErrorViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull

    public final QMUIRoundButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;

    @Bindable
    protected ErrorViewModel item;

    protected ItemBindingBase(Object _bindingComponent, View _root, QMUIRoundButton actionButton
            , TextView titleText
            , ImageView iconView
    ) {
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    public abstract void setItem(@Nullable ErrorViewModel item);
}
