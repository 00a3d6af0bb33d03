/*
 * Wires a FrameLayout root to a pull-to-refresh container and a RecyclerView, both found by id,
 * and accepts an OpenServerListViewModel. No view is written from the model: setVariable only
 * stores the reference and executeBindings only clears dirtyFlags. A binding pass therefore just
 * ends with hasPendingBindings returning false.
 */
package com.galtavex.box.databinding;

import android.view.View;

import com.galtavex.box.R;
import com.galtavex.box.module.common.gamedetail.openserver.OpenServerListViewModel;

public final class PtrRecyclerBindingImpl extends PtrRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-only views take indices 1 and 2 after the root at 0, which is why mapBindings is
        // asked for three entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefreshLayout, 1);
        sViewsWithIds.put(R.id.recycleView, 2);
    }

    // Dirty 状态标志符
    private long dirtyFlags = -1L;


    public PtrRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PtrRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a pending pass; executeBindings clears it without reading it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190: viewModel variable
        if (190 == variableId) {
            // Only id 190 is accepted; no slot is registered, no dirty bit is set and no rebind is
            // requested.
            this.mViewModel = (OpenServerListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecord(fieldId);
        }
        return false;
    }
    /**
     * A whole-object change in slot 0 sets 0x1, keeping hasPendingBindings true until the next
     * pass.
     */
    private boolean onChangeViewModelRecord(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
