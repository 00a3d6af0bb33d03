/*
 * Binds the category top bar to a CategoryViewModel using two observed slots: slot 1 holds the
 * model and slot 0 holds its singlePage ObservableBoolean. executeBindings uses the model to give
 * the icon a click listener that calls ensureSession, and reads singlePage to decide the icon's
 * visibility through DataBindingAdapters.setVisibleOrGone. Dirty bits are 0x1 for singlePage, 0x2
 * for the model and 0x4 for a full invalidation, and each part of the pass runs only for the bits
 * that affect it.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.category2.CategoryViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class TopTabBindingImpl extends TopTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root ConstraintLayout at index 0 and the icon at index 1 are found by their tags, so
     * only indexes 2 to 4 need ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private com.galtavex.box.databinding.TopTabBindingImpl.ActionClickListener clickListener;

    public TopTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers the tag-found views at 0 and 1 and the id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.galtavex.box.sight.tab.IQMUITabSegment) bindings[3]
            , (com.galtavex.box.module.common.topview.CommonTopView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the tags of the two tag-found views after mapping.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings (0x6 and 0x7), so a full
                // invalidation refreshes the listener and the visibility.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 190 is the binding variable id of the view model
            if (190 == variableId) {
                CategoryViewModel ViewModel = (CategoryViewModel) variable;
                // Slot 1 tracks the model itself. Its singlePage field is registered separately in
                // executeBindings.
                updateRegistration(1, ViewModel);
                this.viewModel = ViewModel;
                synchronized(this) {
                    // 0x2 rebuilds both the listener and the visibility on the next pass.
                    mDirtyFlags |= 0x2L;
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
                // Slot 0 is the singlePage flag and slot 1 is the model, matching the
                // updateRegistration calls.
                return onFieldChangeViewModelSinglePage(fieldId);
            case 1 :
                return onFieldChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModelSinglePage(int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the visibility depends on this bit. With flags 0x1, the 0x6 test fails
                    // and the listener is left alone, while the 0x7 test passes and visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModel(int fieldId) {
        // Only whole-object changes of the model count here; a single-property change returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes made during the pass for a later
            // pass.
            mDirtyFlags = 0;
        }
        com.galtavex.box.module.category2.CategoryViewModel viewModel = this.viewModel;
        boolean viewModelSinglePageGet = false;
        ObservableBoolean viewModelSinglePage = null;
        com.galtavex.box.databinding.TopTabBindingImpl.ActionClickListener viewModelEnsureSessionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The listener depends only on the model, so it is rebuilt for 0x2 or 0x4 but not for
            // a singlePage flip alone.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::ensureSession
                        viewModelEnsureSessionAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new com.galtavex.box.databinding.TopTabBindingImpl.ActionClickListener()) : clickListener).setValue(viewModel));
                    }
            }
            // With a null model, viewModelSinglePage stays null and the icon receives false.
            if (viewModel != null) {
                // read viewModel.singlePage
                viewModelSinglePage = viewModel.singlePage;
            }
            // Called on every pass that gets this far, so slot 0 follows whatever singlePage
            // object the current model holds and stops watching a replaced model's flag.
            updateRegistration(0, viewModelSinglePage);
            if (viewModelSinglePage != null) {
                // read viewModel.singlePage.get()
                viewModelSinglePageGet = viewModelSinglePage.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setOnClickListener(viewModelEnsureSessionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit. A missing model or flag passes false, so the icon's
            // visibility never depends on an earlier model.
            DataBindingAdapters.setVisibleOrGone(this.icon, viewModelSinglePageGet);
        }
    }
    // Listener Stub Implementations
    public static final class ActionClickListener implements android.view.View.OnClickListener{
        private com.galtavex.box.module.category2.CategoryViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Ignores the clicked view and just calls ensureSession on the stored model.
            this.value.ensureSession(); 
        }
        public com.galtavex.box.databinding.TopTabBindingImpl.ActionClickListener setValue(com.galtavex.box.module.category2.CategoryViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the icon gets no click handler rather than
            // one that would call through null.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
