/*
 * Connects a category screen layout to its three views while binding no expressions. The views are
 * located by id, setVariable only stores the CategoryViewModel, and executeBindings merely clears
 * the dirty bits. The bits still mark pending work, so hasPendingBindings is true from
 * construction until the first pass runs.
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
import com.galtavex.box.module.main.home.CategoryViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public final class TabPagerBindingImpl2 extends TabPagerBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Mapping ids to array positions lets mapBindings find these views by id rather than by
        // binding tag. With an array size of 4, position 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // ids
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tabSegment, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TabPagerBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (FullIndicatorTabSegment) bindings[2],
                (CommonTopView) bindings[1],
                (ViewPager) bindings[3]);
        // Only the root's tag is cleared here; the other three views were matched by id.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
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
        boolean variableSet = true;
        // Variable id 190 is the only one accepted. The value is stored without registering it,
        // setting a dirty bit or requesting a rebind.
        if (190 == variableId) {
            this.mViewModel = (CategoryViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCategories(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCategories(int fieldId) {
        // Field id 0 from whatever is registered in slot 0 sets 0x1; any other id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected final void executeBindings() {
        // 此布局没有需要绑定的表达式，只清除脏标记
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
