/*
 * Shows an order record's divider date in a single TextView that is also the layout root, and
 * hides it when no record is bound. setVariable routes id 190 to setOrderRecord, which stores the
 * record, sets bit 0x1 and requests a rebind. No listener is registered, so only replacing the
 * record refreshes the text. executeBindings reads the date under mask 0x3 and writes the text and
 * the visibility together.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.pay.OrderRecordWrap;

public final class OrderDividerBinding extends OrderDividerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;

    public OrderDividerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OrderDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with 0x1 it makes up the only mask,
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            // A value that is not an OrderRecordWrap makes this cast throw ClassCastException,
            // while null passes through to setOrderRecord.
            setOrderRecord((OrderRecordWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderRecord(OrderRecordWrap OrderRecord) {
        this.mOrderRecord = OrderRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slot there is no field to handle, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field orderRecord
        OrderRecordWrap orderRecord = mOrderRecord;
        // field orderRecord.dividerDate
        java.lang.String orderRecordDividerDate = null;
        // field orderRecord != null
        boolean orderRecordJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read orderRecord != null
                orderRecordJavaLangObjectNull = (orderRecord) != (null);

                if (orderRecord != null) {
                    // read orderRecord.dividerDate
                    orderRecordDividerDate = orderRecord.getDividerDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are applied together because both depend only on the record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, orderRecordDividerDate);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView0, orderRecordJavaLangObjectNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
