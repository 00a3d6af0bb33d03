/*
 * Binds a home presenter to a tabbed main layout whose content frame, tab host and tab content
 * frame are found by id, not by binding expressions. setVariable only stores the presenter, and
 * executeBindings only clears the dirty flags, so nothing in this class writes to a view. The
 * flags still let hasPendingBindings report a pending pass after invalidateAll or a slot-0 field
 * change.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.main.HomePresenter;
import com.peldevia.common.widg.StableFragmentTabHost;

public final class MainTabsBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are the root at 0 plus the three views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; it only makes hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 190 is the generated BR id of the bound view model variable
        if (190 == variableId) {
            // Storing the presenter registers no observer, sets no dirty bit and requests no
            // rebind.
            this.viewModel = (HomePresenter) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only slot 0 is handled, and nothing in this class registers an observer there.
                return this.markDirtyField(fieldId);
            }
        }
        return false;
    }

    private boolean markDirtyField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read or written here; the pass only clears the bits set by invalidateAll
            // or markDirtyField.
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content frame takes slot 1, the tab host slot 2 and the platform tab content frame
        // slot 3.
        sViewsWithIds.put(R.id.lay_content, 1);
        sViewsWithIds.put(R.id.tabhost, 2);
        sViewsWithIds.put(android.R.id.tabcontent, 3);
    }

    private final LinearLayout rootLayout;

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 are the two frames and slot 2 the tab host; only the root's tag is
        // cleared, because the rest are found by id.
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (StableFragmentTabHost) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts as -1 until the constructor's call to invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
}
