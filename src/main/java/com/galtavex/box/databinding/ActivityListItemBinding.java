/*
 * Binds an ActivityListViewModel to the activity list layout. The view model's items list and
 * giftCount value decide the visibility of the recycler view, count row, divider and more text,
 * and they set the count label. Setting the view model, or a change reported by any of the three
 * observed objects, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and recomputes only the view groups whose masks they touch.
 * The constructor must call invalidateAll after every field is assigned, so that the first pass
 * binds everything.
 */
package com.galtavex.box.databinding;

import android.view.View;

import com.galtavex.box.module.common.activity.ActivityListViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class ActivityListItemBinding extends ActivityListBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout countLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView countText;
    @androidx.annotation.NonNull
    private final android.view.View countDivider;
    @androidx.annotation.NonNull
    private final android.widget.TextView moreText;

    // 绑定布局
    public ActivityListItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a six-entry array from the inflated layout, with no included layouts
        // and no id lookups; indices 0 to 5 are then cast to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            // 0 recyclerView
            (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then tags the root so the
        // binding can be found from its view.
        this.recyclerView.setTag(null);
        // views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countLayout = (android.widget.LinearLayout) bindings[1];
        this.countLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.countDivider = (android.view.View) bindings[4];
        this.countDivider.setTag(null);
        this.moreText = (android.widget.TextView) bindings[5];
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x8 is set, but it lies in both the 0xd and 0xe masks, so the next pass
                // recomputes the list and gift views together; this also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 190 is the only one accepted; any other id returns false and leaves the
        // state untouched.
        if (190 == variableId) {
            ActivityListViewModel viewModel = (ActivityListViewModel) variable;
            // Slot 2 listens to the view model itself, so its whole-object notifications reach
            // onChangeViewModel.
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        // localFieldId is the slot passed to updateRegistration: 0 is the items list, 1 the gift
        // count and 2 the view model. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityList(fieldId);
            case 1 :
                return onChangeViewModelGiftCount(fieldId);
            case 2 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityList(int fieldId) {
        // Only fieldId 0, the whole-object change, marks a bit; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the 0xe mask, so a gift count change leaves the more text alone.
     */
    private boolean onChangeViewModelGiftCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // while views are being written sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGiftCountGet0 = null;
        androidx.databinding.ObservableList<com.galtavex.box.data.model.ActivityInfo> viewModelActivityList = null;
        int viewModelGiftCountGet = 0;
        int viewModelActivityListSize = 0;
        boolean viewModelGiftCountGetGT0 = false;
        ActivityListViewModel viewModel = this.viewModel;
        boolean viewModelActivityListSizeGT1 = false;
        androidx.databinding.ObservableInt viewModelGiftCount = null;

        if (((dirtyFlags & 0xfL) != 0)) {
            // 0xd covers the list, view model and full-invalidate bits. A null view model or list
            // leaves the size at 0, so the more text gets false.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelActivityList = viewModel.items;
                }
                // Registering again on each pass moves slot 0's listener to whichever list object
                // the view model now holds.
                updateRegistration(0, viewModelActivityList);

                if (viewModelActivityList != null) {
                    // read viewModel.items.size()
                    viewModelActivityListSize = viewModelActivityList.size();
                }

                // read viewModel.items.size() > 1
                viewModelActivityListSizeGT1 = (viewModelActivityListSize) > (1);
            }
            // 0xe covers the gift count, view model and full-invalidate bits. With no view model
            // or no count, the value stays 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.giftCount
                    viewModelGiftCount = viewModel.giftCount;
                }
                updateRegistration(1, viewModelGiftCount);

                if (viewModelGiftCount != null) {
                    // read viewModel.giftCount.get()
                    viewModelGiftCountGet = viewModelGiftCount.get();
                }

                // read viewModel.giftCount.get() > 0
                viewModelGiftCountGetGT0 = (viewModelGiftCountGet) > (0);
                // read ("(") + (viewModel.giftCount.get()) + (")")
                viewModelGiftCountGet0 = ("(" + String.valueOf(viewModelGiftCountGet)) + (")");
            }
        }
        // Example: a count of 3 gives the label "(3)" and passes true for the recycler view, count
        // row and divider. A count of 0 gives "(0)" and passes false to all three.
        if ((dirtyFlags & 0xeL) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.recyclerView, viewModelGiftCountGetGT0);
            DataBindingAdapters.setVisibleOrGone(this.countLayout, viewModelGiftCountGetGT0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelGiftCountGet0);
            DataBindingAdapters.setVisibleOrGone(this.countDivider, viewModelGiftCountGetGT0);
        }
        // A list of two or more items passes true for moreText; zero or one item passes false.
        if ((dirtyFlags & 0xdL) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.moreText, viewModelActivityListSizeGT1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activityList
        flag 1 (0x2L): viewModel.giftCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
