/*
 * Maps a FrameLayout root and a QMUIRoundButton, found by its btnNoSelect id, into
 * SelectButtonBinding. The layout has no variables or expressions, so a binding pass only resets
 * the dirty state.
 */
package com.galtavex.box.databinding;

import android.view.View;

import com.galtavex.box.R;

public final class SelectButtonBindingImpl extends SelectButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button takes index 1 and the root index 0, which is why mapBindings is asked for two
        // entries.
        sViewsWithIds.put(R.id.btnNoSelect, 1);
    }
    // views
    private final android.widget.FrameLayout frameLayout;

    // Dirty 状态标志符
    private long dirtyFlags = -1L;


    public SelectButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending pass; executeBindings clears it without touching any
                // view.
                dirtyFlags = 0x1L;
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
        // No variables exist here: the value is ignored and true is returned for any id.
        boolean variableSet = true;
		return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every notification reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
