/*
 * Declares the six views of a rebate item (title, rounded cover image, amount, description, time
 * and status texts) and the bindable rebate they are filled from, for a subclass to bind.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Rebate;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class RebateBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final QMUIRadiusImageView coverImage;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;

    @Bindable
    protected Rebate rebate;

    protected RebateBinding2(Object _bindingComponent, View _root, TextView titleText, QMUIRadiusImageView coverImage, TextView moneyText, TextView descText, TextView timeText, TextView statusText) {
        // The 1 reserves one observed-field slot for watching rebate; each view is passed in by
        // the caller and stored unchanged.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.moneyText = moneyText;
        this.descText = descText;
        this.timeText = timeText;
        this.statusText = statusText;

    }
}
