/*
 * Wraps a root ConstraintLayout that holds one image view, and accepts an image URL under variable
 * id 190. The URL is stored without setting a dirty bit or requesting a rebind. executeBindings
 * only clears the flags, so the image view is not loaded from the URL here.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtavex.box.R;

public final class IconBindingImpl extends IconBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is located by R.id.icon into slot 1 rather than by a layout tag, so the
        // constructor does not clear its tag.
        sViewsWithIds.put(R.id.icon, 1);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public IconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one set after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190 is the id of the bound model variable
        if (190 == variableId) {
            this.imageUrl = (String) variable;
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id, so callers can tell the variable is not part of this
            // layout.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
