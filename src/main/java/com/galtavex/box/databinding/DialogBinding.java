/*
 * Declares the view fields and bindable variables of a two-button dialog layout. The views are a
 * title, content text, cancel and confirm texts, and two divider views. A Dialog model supplies
 * the texts and a DialogActionForwarder receives the clicks. DialogBindingImpl passes the views to
 * the constructor and implements the two setters, each of which stores its variable and schedules
 * a rebind.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Dialog;
import com.galtavex.box.sight.dialog.DialogActionForwarder;

public abstract class DialogBinding extends ViewDataBinding {

    // views
    public final TextView cancelText;
    public final TextView contentText;
    public final View leftDivider;
    public final View rightDivider;
    public final TextView confirmText;
    public final TextView titleText;

    // variables
    @Bindable
    protected Dialog mDialog;
    @Bindable
    protected DialogActionForwarder mCallback;

    protected DialogBinding(Object _bindingComponent, View _root
        , TextView cancelText
        , TextView contentText
        , View leftDivider
        , View rightDivider
        , TextView confirmText
        , TextView titleText
        ) {
        // The 1 reserves one observable slot, which DialogBindingImpl uses for the Dialog model.
        super(_bindingComponent, _root, 1);
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.confirmText = confirmText;
        this.titleText = titleText;
    }

    public abstract void setDialog(Dialog Dialog);

    public abstract void setCallback(DialogActionForwarder Callback);
}
