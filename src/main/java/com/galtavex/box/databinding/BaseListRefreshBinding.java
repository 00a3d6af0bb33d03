/*
 * Binds a list screen made of a top view, a pull-to-refresh frame and a recycler view inside a
 * root frame, and exposes these views through the base class fields. It binds no variables and
 * observes no fields, so its dirty flag only records whether a rebind is still pending after
 * construction or invalidateAll; executeBindings just clears that flag.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.common.topview.CommonTopView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class BaseListRefreshBinding extends BaseListRefreshBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three child view ids to slots 1 to 3 of the array that mapBindings fills; slot 0
     * holds the root frame, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.pullToRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public BaseListRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root view plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BaseListRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (PtrFrameLayout) bindings[2], (RecyclerView) bindings[3], (FrameLayout) bindings[0], (CommonTopView) bindings[1]);
        rootLayout.setTag("layout/base_list_refresh_layout_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because this layout has no variables.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Nothing is written to the views, so a bind pass only has to mark itself done.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
