/*
 * Binding for a recharge screen that resolves fifteen views by id into the PayRechargeBinding
 * fields and accepts a PayUserFragment as its one variable. setVariable only stores the fragment,
 * and onChangePayUserBalance turns a whole-object change on local field 0 into dirty bit 1.
 * executeBindings just clears the flags and writes nothing to any view.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.pay.PayUserFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class RechargeBinding extends PayRechargeBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 to 14 are all found by view id, and slot 0 is the root, so mapBindings is asked for
     * 15 entries.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll narrows it to bit 2, the full-refresh
     * bit; bit 1 marks a change on local field 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.simpleToolBar, 1);
        viewIdMap.put(R.id.appContent, 2);
        viewIdMap.put(R.id.tvAccount, 3);
        viewIdMap.put(R.id.tvBalance, 4);
        viewIdMap.put(R.id.tvRatio, 5);
        viewIdMap.put(R.id.gridView, 6);
        viewIdMap.put(R.id.edInput, 7);
        viewIdMap.put(R.id.listView, 8);
        viewIdMap.put(R.id.layCouponSelect, 9);
        viewIdMap.put(R.id.tvCouponTitle, 10);
        viewIdMap.put(R.id.tvCouponCount, 11);
        viewIdMap.put(R.id.tvCouponDes, 12);
        viewIdMap.put(R.id.btnSubmit, 13);
        viewIdMap.put(R.id.rechargeTips, 14);
    }

    public RechargeBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, includedLayouts, viewIdMap));
    }

    private RechargeBinding(DataBindingComponent component, View view, Object[] objects) {
        // The objects indices follow viewIdMap, so each cast must pair the right index with the
        // base constructor's parameter position.
        super(component, view, (FrameLayout) objects[2], (TextView) objects[13], (EditText) objects[7],
                (GridView) objects[6], (LinearLayout) objects[9], (ListView) objects[8],
                (TextView) objects[14], (QMUITopBar) objects[1], (TextView) objects[3],
                (TextView) objects[4], (TextView) objects[11], (TextView) objects[12],
                (TextView) objects[10], (TextView) objects[5]
        );

        rootLayout = (FrameLayout) objects[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        if(190 == variableId) {
            // Stores the fragment only: no dirty bit is set, no observer is registered and no
            // rebind is requested.
            super.payUser = (PayUserFragment)variable;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local field 0 is the only one handled; any other id returns false.
        if(localFieldId == 0) {
            result = onChangePayUserBalance(fieldId);
        }
        return result;
    }

    private boolean onChangePayUserBalance(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flags ends the pending state, so hasPendingBindings returns false after a
        // bind even though no view is touched.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
