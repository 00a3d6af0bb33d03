/*
 * Binds the tab and pager layout. The constructor maps the top view, tab segment and view pager to
 * slots 1 to 3 and hands them to the base class. setVariable stores the presenter for one variable
 * id, and onFieldChange marks a flag when slot 0 reports a whole-object change. executeBindings
 * writes nothing and only clears the flags, so the flags serve hasPendingBindings alone.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.R;
import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.module.rank.CategoryTabPresenter;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public final class TabViewPagerBinding2 extends TabViewPagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tabSegment, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; invalidateAll then narrows
     * the value to bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public TabViewPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabViewPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (FullIndicatorTabSegment) bindings[2], (CommonTopView) bindings[1], (ViewPager) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet;
        if (190 == variableId) {
            // The presenter is stored without being registered for observation and without marking
            // flags, so assigning it requests no rebind.
            this.viewModel = (CategoryTabPresenter) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel(fieldId);
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 means the whole observed object changed: it sets bit 0x1 and returns true so
        // a rebind is scheduled. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
