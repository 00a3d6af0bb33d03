/*
 * Builds the view holder for a tab pager. mapBindings locates the root ConstraintLayout by tag and
 * the tab segment, divider and pager by id, and passes them to QmuiTabPagerBindingBase. A
 * MyGamePresenter can be stored as the bound variable, and a change reported for local field 0
 * sets a dirty bit, but executeBindings only clears the flags and pushes nothing into the views.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.R;
import com.galtavex.box.module.mine.game.MyGamePresenter;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public final class QmuiTabPagerBinding extends QmuiTabPagerBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Ids map to bindings slots 1 to 3; slot 0 is the root, hence the 4 slots requested from
        // mapBindings.
        viewIdMap.put(R.id.tabSegment, 1);
        viewIdMap.put(R.id.line, 2);
        viewIdMap.put(R.id.viewPager, 3);
    }

    private final ConstraintLayout rootLayout;

    public QmuiTabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private QmuiTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as lineView, slot 1 as tabSegment and slot 3 as viewPager, in line with
        // the id map.
        super(bindingComponent, root, (View) bindings[2]

                , (FullIndicatorTabSegment) bindings[1]

                , (ViewPager) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind; before this, the initial -1 already makes
            // hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (190 == variableId) {
            // Accepts only id 190 and just stores the presenter: nothing is registered and no
            // dirty bit is set, so no rebind is requested.
            this.tabViewModel = (MyGamePresenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectionChanged(fieldId);
        }
        return false;
    }

    private boolean onSelectionChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Slot 0 reporting fieldId 0 sets bit 0x1; any other fieldId is ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags without reading them, since no view value is bound here.
            this.dirtyFlags = 0;
        }
    }
}
