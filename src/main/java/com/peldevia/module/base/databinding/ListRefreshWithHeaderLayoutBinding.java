/*
 * Binds the four views of the list-with-header layout by position. mapBindings walks the inflated
 * tree into a five-slot array: slot 0 is the root frame and slots 1–4 are the ids registered in
 * sViewsWithIds. The private constructor hands slots 1–4 to ListWithHeaderBinding. The dirty-flag
 * methods share mDirtyFlags under the instance lock: construction ends with invalidateAll, which
 * marks the flags and requests a rebind, and executeBindings only clears them, so
 * hasPendingBindings turns false after the first pass.
 */
package com.peldevia.module.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevia.module.base.R;

/**
 * Binding of layout base_list_refresh_with_header_layout: @id/layAppbar, @id/layHeader, @id/pullToRefreshLayout, @id/recycleView. The layout has no expressions, so there is nothing to
 * execute and no variable is taken.
 */
public final class ListRefreshWithHeaderLayoutBinding extends ListWithHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings; each slot number here must match the index cast in the
     * private constructor, e.g. recycleView is slot 4 and arrives as bindings[4].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layAppbar, 1);
        sViewsWithIds.put(R.id.layHeader, 2);
        sViewsWithIds.put(R.id.pullToRefreshLayout, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListRefreshWithHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListRefreshWithHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root frame's layout tag, which mapBindings reads to find it, now that the
        // view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set before the constructor body runs; invalidateAll then leaves only bit 0, the
     * one flag this layout uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
