/*
 * Base binding for an order record row that keeps five text views, a copy button, a divider view
 * and the bound OrderRecordWrap; the subclass casts them out of its bindings array and passes them
 * in a fixed order, status first and divider last.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.galtavex.box.data.model.pay.OrderRecordWrap;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class OrderRecordBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView statusText;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton copyButton;
    public final android.widget.TextView orderNoText;
    public final android.widget.TextView tagText;
    public final android.widget.TextView subjectText;
    public final android.widget.TextView dateText;
    public final android.view.View dividerView;
    @Bindable
    protected OrderRecordWrap mOrderRecord;

    protected OrderRecordBaseBinding(Object _bindingComponent, View _root, TextView statusText, QMUIRoundButton copyButton, TextView orderNoText, TextView tagText, TextView subjectText, TextView dateText, View dividerView) {
        // Zero observable slots: the record is never registered, so only setting a new record
        // triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.statusText = statusText;
        this.copyButton = copyButton;
        this.orderNoText = orderNoText;
        this.tagText = tagText;
        this.subjectText = subjectText;
        this.dateText = dateText;
        this.dividerView = dividerView;
    }
}
