/*
 * Binds a FilterViewModel to a filter screen with tabs, a pager, a side filter list, a swipe panel
 * driven by loading, four clickable text views and a wave-square download indicator. setVariable
 * and the observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and reads only the model values whose bits are set. It re-registers
 * observers on the loading flag, on the state field and on the DlCount that field holds, then
 * pushes visibility, progress, count, flashing and click listeners to the views. The nested
 * listeners forward clicks to the current model.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.model.FilterItemWrap;
import com.galtavex.box.module.category.filter.FilterViewModel;
import com.galtavex.box.sight.RightSwipeView;
import com.galtavex.box.sight.WaveSquareView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public final class FilterTabBinding extends TabbedContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression are found by id, and the value is their slot in the
        // bindings array: tab strip 7, pager 8, side filter panel 9, filter list 10.
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.sideFilterContentLayout, 9);
        sViewsWithIds.put(R.id.filterRecycleView, 10);
    }

    /**
     * Slots 0, 1, 3, 5 and 6 carry binding expressions and are held here. Slots 2 and 4 go to the
     * parent as waveSquareView and rightSwipeView.
     */
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;

    /**
     * Listener holders are created on the first bind and reused afterwards; each rebind only
     * changes the view model they point at.
     */
    private SubmitClickListener mViewModelVerifyAndroidViewViewOnClickListener;
    private ConfirmClickListener mViewModelConfirmCountAndroidViewViewOnClickListener;
    private ResetClickListener mViewModelResetCountAndroidViewViewOnClickListener;
    private ClearFilterListener mViewModelClearAllAndroidViewViewOnClickListener;
    private WaveClickListener mViewModelJumpAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 loading, 0x2 the state field, 0x4 any property of the DlCount object, 0x8 the view
     * model, 0x10/0x20/0x40 the DlCount properties with field ids 51/26/2, and 0x80 full rebind.
     * The constructor's invalidateAll narrows the initial -1 to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FilterTabBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, taking tagged views by
        // their tag index and the views in sViewsWithIds by their id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FilterTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: 10 recyclerView, 9 sideFilterLayout, 4 rightSwipeView, 7
        // tabSegment, 8 viewPager, 2 waveSquareView.
        super(bindingComponent, root, (RecyclerView) bindings[10], (LinearLayout) bindings[9], (RightSwipeView) bindings[4], (FullIndicatorTabSegment) bindings[7], (ViewPager) bindings[8], (WaveSquareView) bindings[2]);

        mboundView0 = (FrameLayout) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so they are cleared now
        // that the views are held in fields.
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        rightSwipeView.setTag(null);
        waveSquareView.setTag(null);

        setRootTag(root);

        // Marks everything dirty and schedules the first executeBindings, so click handlers and
        // states are applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask executeBindings tests, so one full pass refreshes every
            // bound view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, that is, between a change and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (190 == variableId) {
            FilterViewModel viewModel = (FilterViewModel) variable;
            // Registering the model under local slot 3 routes its own property changes to
            // onChangeViewModel, and registering null detaches the previous model.
            updateRegistration(3, viewModel);
            mViewModel = viewModel;
            synchronized (this) {
                // 0x8 is part of the listener, loading and state masks, so a new model refreshes
                // all three branches.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 loading, 1 the state field, 2
        // the DlCount value, 3 the view model. A change counts as handled only when a dirty bit
        // was set.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelLoading(fieldId);
        case 1:
            return onChangeViewModelDlCount(fieldId);
        case 2:
            return onChangeViewModelDlCountObject(fieldId);
        case 3:
            return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDlCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDlCountObject(int fieldId) {
        // Field id 0 means every property changed, so 0x4 refreshes progress, count and flashing
        // together. The other ids each set a bit that only one of those three masks contains.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or its values are null: progress 0, not
        // loading, not flashing, count 0, no click listeners.
        float viewModelDlCountWaveProgress = 0f;
        boolean viewModelLoadingGet = false;
        boolean viewModelDlCountFlashing = false;
        int viewModelDlCountCornerMarkNum = 0;
        WaveClickListener viewModelJumpAndroidViewViewOnClickListener = null;
        ClearFilterListener viewModelClearAllAndroidViewViewOnClickListener = null;
        ConfirmClickListener viewModelConfirmCountAndroidViewViewOnClickListener = null;
        SubmitClickListener viewModelVerifyAndroidViewViewOnClickListener = null;
        ResetClickListener viewModelResetCountAndroidViewViewOnClickListener = null;

        FilterViewModel viewModel = mViewModel;
        long dirtyFlagsOrViewModelLoading = (dirtyFlags & 0xff);
        if (dirtyFlagsOrViewModelLoading != 0) {

            // Listeners are rebound only on a new model or a full rebind. With a null model they
            // all stay null, which removes the views' click handlers.
            if (((dirtyFlags & 0x88) != 0) && (viewModel != null)) {

                if (mViewModelVerifyAndroidViewViewOnClickListener == null) {
                    mViewModelVerifyAndroidViewViewOnClickListener = new SubmitClickListener();
                }
                viewModelVerifyAndroidViewViewOnClickListener = mViewModelVerifyAndroidViewViewOnClickListener.bind(viewModel);

                if (mViewModelConfirmCountAndroidViewViewOnClickListener == null) {
                    mViewModelConfirmCountAndroidViewViewOnClickListener = new ConfirmClickListener();
                }
                viewModelConfirmCountAndroidViewViewOnClickListener = mViewModelConfirmCountAndroidViewViewOnClickListener.bind(viewModel);

                if (mViewModelResetCountAndroidViewViewOnClickListener == null) {
                    mViewModelResetCountAndroidViewViewOnClickListener = new ResetClickListener();
                }
                viewModelResetCountAndroidViewViewOnClickListener = mViewModelResetCountAndroidViewViewOnClickListener.bind(viewModel);

                if (mViewModelClearAllAndroidViewViewOnClickListener == null) {
                    mViewModelClearAllAndroidViewViewOnClickListener = new ClearFilterListener();
                }
                viewModelClearAllAndroidViewViewOnClickListener = mViewModelClearAllAndroidViewViewOnClickListener.bind(viewModel);

                if (mViewModelJumpAndroidViewViewOnClickListener == null) {
                    mViewModelJumpAndroidViewViewOnClickListener = new WaveClickListener();
                }
                viewModelJumpAndroidViewViewOnClickListener = mViewModelJumpAndroidViewViewOnClickListener.bind(viewModel);
            }
            // Re-reading and re-registering slot 0 on a new model moves the observer from the old
            // model's loading field to the new one.
            if ((dirtyFlags & 0x89) != 0) {

                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            // 0xfe covers every bit except loading. Any state, DlCount, model or full change
            // therefore re-reads the field and re-registers both the field (slot 1) and its
            // current DlCount (slot 2), so replacing the DlCount inside the field moves the
            // observer to the new object.
            if ((dirtyFlags & 0xfe) != 0) {

                ObservableField<DlCount> viewModelDlCountField = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelDlCountField = viewModel.state;
                }
                updateRegistration(1, viewModelDlCountField);
                DlCount viewModelDlCount = viewModelDlCountField != null ? viewModelDlCountField.get() : null;
                updateRegistration(2, viewModelDlCount);

                // Each value is pulled only if its own bit or a shared bit (0x2, 0x4, 0x8, 0x80)
                // is set. For example, progress uses 0xce, which picks up the field-id-2 bit 0x40.
                if ((dirtyFlags & 0xce) != 0) {

                    if (viewModelDlCount != null) {
                        viewModelDlCountWaveProgress = viewModelDlCount.getAllProgress();
                    }
                }
                if ((dirtyFlags & 0xae) != 0) {

                    if (viewModelDlCount != null) {
                        viewModelDlCountCornerMarkNum = viewModelDlCount.getCount();
                    }
                }
                if ((dirtyFlags & 0x9e) != 0) {

                    if (viewModelDlCount != null) {
                        viewModelDlCountFlashing = viewModelDlCount.isDownloading();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x88) != 0) {

            this.mboundView1.setOnClickListener(viewModelConfirmCountAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelResetCountAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelClearAllAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelVerifyAndroidViewViewOnClickListener);
            this.waveSquareView.setOnClickListener(viewModelJumpAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89) != 0) {

            DataBindingAdapters.setVisibleOrGone(this.rightSwipeView, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x9e) != 0) {

            this.waveSquareView.setIsFlashing(viewModelDlCountFlashing);
        }
        if ((dirtyFlags & 0xae) != 0) {

            this.waveSquareView.setCornerMarkNum(viewModelDlCountCornerMarkNum);
        }
        if ((dirtyFlags & 0xce) != 0) {

            this.waveSquareView.setWaveProgress(viewModelDlCountWaveProgress);
        }
    }

    /**
     * Each listener keeps one FilterViewModel. bind stores it and returns null for a null model,
     * so executeBindings sets no handler rather than one whose onClick would dereference null.
     * This one is attached to view 5.
     */
    public static final class ClearFilterListener implements View.OnClickListener {
        private FilterViewModel value;

        public ClearFilterListener bind(FilterViewModel param) {
            this.value = param;
            return param == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            FilterViewModel viewModel = this.value;
            // Every wrapped item is unselected before the list is emptied, so removed items no
            // longer report a selection.
            for (FilterItemWrap wrap : viewModel.filterItems) {
                wrap.setSelect(false);
            }
            viewModel.filterItems.clear();
            // selectedChild is held apart from filterItems, so it is unselected and dropped on
            // its own.
            if (viewModel.selectedChild != null) {
                viewModel.selectedChild.setSelect(false);
                viewModel.selectedChild = null;
            }
        }
    }

    /**
     * Attached to view 1; a click calls showError on the bound model.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        private FilterViewModel value;

        public ConfirmClickListener bind(FilterViewModel param) {
            this.value = param;
            return param == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showError();
        }
    }

    /**
     * Attached to view 3; a click calls ensureSession on the bound model.
     */
    public static final class ResetClickListener implements View.OnClickListener {
        private FilterViewModel value;

        public ResetClickListener bind(FilterViewModel param) {
            this.value = param;
            return param == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.ensureSession();
        }
    }

    /**
     * Attached to view 6; a click calls submitFilter on the bound model.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        private FilterViewModel value;

        public SubmitClickListener bind(FilterViewModel param) {
            this.value = param;
            return param == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.submitFilter();
        }
    }

    /**
     * Attached to waveSquareView; a click calls showEmpty on the bound model.
     */
    public static final class WaveClickListener implements View.OnClickListener {
        private FilterViewModel value;

        public WaveClickListener bind(FilterViewModel param) {
            this.value = param;
            return param == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showEmpty();
        }
    }
}
