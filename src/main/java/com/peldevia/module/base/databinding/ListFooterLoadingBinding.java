/*
 * Data binding for the list's loading-more footer. It exposes the container LinearLayout,
 * ProgressBar and TextView, while the root FrameLayout stays private. The static map assigns the
 * three ids to bindings slots 1 to 3, and the root takes slot 0. With no variables or expressions,
 * a rebind only clears the dirty flags.
 */
package com.peldevia.module.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevia.module.base.R;

/**
 * Binding of layout base_list_footer_loading: @id/loading_more_layout, @id/loading_more_pb, @id/loading_more_tv. The layout has no expressions, so there is nothing to
 * execute and no variable is taken.
 */
public final class ListFooterLoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_more_layout, 1);
        sViewsWithIds.put(R.id.loading_more_pb, 2);
        sViewsWithIds.put(R.id.loading_more_tv, 3);
    }
    @NonNull
    public final android.widget.LinearLayout loadingMoreLayout;
    @NonNull
    public final android.widget.ProgressBar loadingMorePb;
    @NonNull
    public final android.widget.TextView loadingMoreTv;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListFooterLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped ids. A higher slot number for any id
        // needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListFooterLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast reads the slot set for its id in sViewsWithIds. If a view's type changes in
        // the layout, the cast fails here with a ClassCastException.
        this.loadingMoreLayout = (android.widget.LinearLayout) bindings[1];
        this.loadingMorePb = (android.widget.ProgressBar) bindings[2];
        this.loadingMoreTv = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // No variables exist, so every id is rejected.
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
     * Starts with all bits set so the binding reports pending before the first executeBindings,
     * though the constructor's invalidateAll already narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
