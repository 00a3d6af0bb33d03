/*
 * Base binding that holds an OrderRecordWrap for a divider layout and declares its setter for
 * subclasses; it reserves no observable slot, so changes inside the record are not observed.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.galtavex.box.data.model.pay.OrderRecordWrap;

public abstract class OrderDividerBaseBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected OrderRecordWrap mOrderRecord;

    protected OrderDividerBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setOrderRecord(OrderRecordWrap OrderRecord);
}
