/*
 * Binds a HomeSection to a home-screen item: a title text, plus a list view and a title view that
 * are shown only when the section has items. setVariable stores and observes the section, and
 * onChangeViewData turns its property callbacks into bits (0x1 section, 0x2 items, 0x4 title, 0x8
 * full invalidation). executeBindings reads the public items and title fields and updates just the
 * affected views.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.main.home.HomeSection;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class HomeItemBinding extends HomeBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id line has no binding expression, so it is mapped by id to slot 4 and
        // passed to the base class as a plain View.
        sViewsWithIds.put(R.id.line, 4);
    }
    private final ConstraintLayout mRootLayout;
    private final TextView tvTitle;

    public HomeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the title view, 2 the list view, 3 the title text and 4 the
        // line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[1]
            );
        this.listView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial bits with 0x8, which every mask below includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            HomeSection viewData = (HomeSection) variable;
            // Observes the section as local field 0 so its changes reach onFieldChange.
            updateRegistration(0, viewData);
            this.mViewData = viewData;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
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
                return onChangeViewData(fieldId);
        }
        return false;
    }
    // 0 marks the whole object as changed, 3 its items and 113 its title
    private boolean onChangeViewData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewDataTitle = null;
        HomeSection viewData = mViewData;
        int viewDataItemsSizeInt0 = 0;
        List<DlApk> viewDataItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8, so the item count is recomputed for a new section, an items
            // change or full invalidation; a title-only change skips it.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewData != null) {
                        // read viewData.items
                        viewDataItems = viewData.items;
                    }


                    // A null section or a null items list leaves the count at 0.
                    if (viewDataItems != null) {
                        // read viewData.items.size()
                        viewDataItemsSizeInt0 = viewDataItems.size();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewData != null) {
                        // read viewData.title
                        viewDataTitle = viewData.title;
                    }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Both the list view and the title view get true only for a count above 0; an empty or
            // missing list gives false for both.
            DataBindingAdapters.setVisibleOrGone(this.listView, viewDataItemsSizeInt0 > 0);
            DataBindingAdapters.setVisibleOrGone(this.titleView, viewDataItemsSizeInt0 > 0);
        }
        // 0xd is 0x1|0x4|0x8: the title text is set for a new section, a title change or full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewDataTitle);
        }
    }
    /**
     * Starts with all bits set, so bindings are pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
