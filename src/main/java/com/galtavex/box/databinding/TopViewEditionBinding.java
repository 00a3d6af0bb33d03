/*
 * Binds a CategoryViewModel to a layout whose root frame holds a CommonTopView and two recycler
 * lists. It maps the views into four slots and passes them to ListTopViewBinding. setVariable only
 * stores the model, and executeBindings clears the dirty bits without writing to any view. The
 * class therefore supplies typed views and a model slot but pushes no values to them.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.module.category.CategoryViewModel;

public final class TopViewEditionBinding extends ListTopViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots by id: 1 topView, 2 edition, 3 categoryGroup. Slot 0 is the root frame, found by
        // its tag.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.edition, 2);
        sViewsWithIds.put(R.id.categoryGroup, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TopViewEditionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopViewEditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // categoryGroup (slot 3) becomes firstList and edition (slot 2) becomes secondList.
        super(bindingComponent, root, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (CommonTopView) bindings[1]);

        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind mark; bit 0x1 comes from onChangeViewModelLabel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (190 == variableId) {
            // The model is stored without registering an observer or requesting a rebind.
            mViewModel = (CategoryViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModelLabel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits makes hasPendingBindings false after each pass; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }

}
