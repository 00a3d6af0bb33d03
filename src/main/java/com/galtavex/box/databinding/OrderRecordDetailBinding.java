/*
 * Fills an order record row with subject, date, an order number behind a fixed prefix, a status
 * colour and a tag text. setVariable accepts id 190, stores the record without registering a
 * listener, sets bit 0x1 and requests a rebind. executeBindings then reads every field at once,
 * because its single mask 0x3 covers both the record bit and the invalidation bit 0x2. The copy
 * button and divider view are found by id and are not written here.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.data.model.pay.OrderRecordWrap;

public final class OrderRecordDetailBinding extends OrderRecordBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids tvCopy and v place those views at indexes 6 and 7, after the root at 0 and the
        // five tagged text views.
        sViewsWithIds.put(R.id.tvCopy, 6);
        sViewsWithIds.put(R.id.v, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 subject, 2 order number, 3 date, 4 status, 5 tag, 6 copy button,
        // 7 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderRecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tagged views have a tag to clear; the copy button and divider came in by id.
        this.statusText.setTag(null);
        this.orderNoText.setTag(null);
        this.tagText.setTag(null);
        this.subjectText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No updateRegistration call here, in line with the empty onFieldChange: edits inside
            // the record do not refresh the row until the record is set again.
            this.mOrderRecord = (OrderRecordWrap) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // field orderRecord.subject
        java.lang.String orderRecordSubject = null;
        // field orderRecord.formatedDate
        java.lang.String orderRecordFormatedDate = null;
        // field "订单号:"+orderRecord.orderNo
        java.lang.String orderRecordOrderNoJavaLangStr1 = null;
        // field orderRecord.orderNo
        java.lang.String orderRecordOrderNo = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record every string stays null.
            if (orderRecord != null) {
                // read orderRecord.subject
                orderRecordSubject = orderRecord.getSubject();
                // read orderRecord.formatedDate
                orderRecordFormatedDate = orderRecord.getFormatedDate();

                // read orderRecord.orderNo
                orderRecordOrderNo = orderRecord.getOrderNo();
            }


                // read "订单号:"+orderRecord.orderNo
                orderRecordOrderNoJavaLangStr1 = "订单号:" + orderRecordOrderNo;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindPriceColor and bindStatusText receive the whole record, a null record included.
            com.galtavex.box.module.pay.record.OrderRecordViewModel.bindPriceColor(this.statusText, orderRecord);
            // The prefix is joined to orderNo by string concatenation, so a null orderNo or a null
            // record shows the prefix followed by the word null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderRecordOrderNoJavaLangStr1);
            com.galtavex.box.module.pay.record.OrderRecordViewModel.bindStatusText(this.tagText, orderRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, orderRecordSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, orderRecordFormatedDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
