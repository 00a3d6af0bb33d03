/*
 * Declares the views and bindable variables of a gift-package dialog layout. The views are dismiss
 * and confirm buttons, content and title texts, a rounded card layout and two separator views. A
 * Giftpackage model supplies the content and code, and a DialogActionForwarder receives the button
 * clicks. GiftPackageBindingImpl2 supplies the views through the constructor and implements both
 * setters, which store the variable and request a rebind.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.sight.dialog.DialogActionForwarder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class GiftPackageBinding2 extends ViewDataBinding {

    // views
    public final TextView dismissButton;
    public final QMUIRoundLinearLayout cardLayout;
    public final TextView confirmButton;
    public final TextView contentText;
    public final View line1;
    public final View line2;
    public final TextView titleText;

    // variables
    @Bindable
    protected Giftpackage mGiftPackage;
    @Bindable
    protected DialogActionForwarder mCallback;

    protected GiftPackageBinding2(Object _bindingComponent, View _root
        , TextView dismissButton
        , QMUIRoundLinearLayout cardLayout
        , TextView confirmButton
        , TextView contentText
        , View line1
        , View line2
        , TextView titleText
        ) {
        // One observable slot, used by GiftPackageBindingImpl2 for the Giftpackage model.
        super(_bindingComponent, _root, 1);
        this.dismissButton = dismissButton;
        this.cardLayout = cardLayout;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.line1 = line1;
        this.line2 = line2;
        this.titleText = titleText;
    }

    public abstract void setGiftPackage(Giftpackage GiftPackage);

    public abstract void setCallback(DialogActionForwarder Callback);
}
