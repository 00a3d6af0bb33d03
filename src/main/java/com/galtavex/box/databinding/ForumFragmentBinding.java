/*
 * Binds a ForumPresenter to the forum screen. A header container and a divider are shown or hidden
 * depending on whether the presenter's myBlocks list has items, and clicks on an action text go to
 * the presenter. The list, the presenter and a full refresh each own one bit of mDirtyFlags.
 * onFieldChange and setVariable set those bits, and executeBindings reads and clears them to
 * update only the affected views. Views with ids but no expressions are gathered through
 * sViewsWithIds and handed to BaseForumBinding.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.module.adapter.ForumPresenter;
import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

public final class ForumFragmentBinding extends BaseForumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids without binding expressions, each mapped to its index in the bindings array. Indices
        // 0 to 3 are left for the root and the three bound views.
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.pullToRefreshLayout, 5);
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.layAppbar, 7);
        sViewsWithIds.put(R.id.layHeader, 8);
        sViewsWithIds.put(R.id.myForumList, 9);
        sViewsWithIds.put(R.id.forumPlateList, 10);
        sViewsWithIds.put(R.id.recycleView, 11);
    }

    /**
     * Created on first need and reused afterwards; only its presenter reference changes.
     */
    @Nullable
    private ForumClickListener clickListener;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RelativeLayout relativeContainer;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final View dividerView;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ForumFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: four bound views plus the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ForumFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match BaseForumBinding's parameters, because three of them share the
        // RecyclerView type and a swap would still compile.
        super(bindingComponent, root, ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[10])
                , ((com.google.android.material.appbar.AppBarLayout) bindings[7])
                , ((FrameLayout) bindings[8])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[9])
                , ((in.srain.cube.views.ptr.PtrFrameLayout) bindings[5])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[11])
                , ((CommonTopView) bindings[4])
        );
        this.rootLayout = ((FrameLayout) bindings[0]);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.relativeContainer = ((RelativeLayout) bindings[1]);
        this.relativeContainer.setTag(null);
        this.actionText = ((TextView) bindings[2]);
        this.actionText.setTag(null);
        this.dividerView = ((View) bindings[3]);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces the -1 start value. 0x4 is inside both masks that
            // executeBindings tests, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is handled; any other id returns false.
        if (190 == variableId) {
            ForumPresenter viewModel = (ForumPresenter) variable;
            // Slot 1 observes the presenter itself, so its changes with field id 0 also set 0x2.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        // Slot numbers match the updateRegistration calls: 0 is the myBlocks list and 1 is the
        // presenter.
        switch (localFieldId) {
            case 0:
                return onBlocksChanged((NotifyAllObservableArrayList<ForumBlock>) object, fieldId);
            case 1:
                return onViewModelChanged((ForumPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts as a change; returning true tells the base class to schedule a
     * rebind.
     */
    private boolean onBlocksChanged(NotifyAllObservableArrayList<ForumBlock> myBlocks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same bit as setVariable, so a presenter-level change redoes the same work as
     * assigning a new presenter.
     */
    private boolean onViewModelChanged(ForumPresenter viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive mid-pass start another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForumPresenter viewModel = mViewModel;
        ForumClickListener viewModelClickListener = null;
        NotifyAllObservableArrayList<ForumBlock> viewModelMyBlocks = null;
        boolean viewModelMyBlocksSizeGetGt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits rereads myBlocks, because a presenter change may have replaced
            // the list.
            if (viewModel != null) {
                // read viewModel.myBlocks
                viewModelMyBlocks = viewModel.myBlocks;
            }
            // Re-registering moves slot 0 to the current list, and empties the slot when the
            // presenter or the list is null.
            updateRegistration(0, viewModelMyBlocks);

            // read viewModel.myBlocks.size() > 0
            viewModelMyBlocksSizeGetGt0 = ((viewModelMyBlocks != null) ? viewModelMyBlocks.size() : 0) > 0;

            // The listener changes only with the presenter (0x2) or on a full pass (0x4); a list
            // change alone (0x1) keeps the current target. A null presenter leaves the local null,
            // so the view loses its listener.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new ForumClickListener();
                }
                viewModelClickListener = clickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views follow one flag. A null list counts as size 0, so with no presenter or an
            // empty list both get false, and with 3 blocks both get true.
            DataBindingAdapters.setVisibleOrGone(this.relativeContainer, viewModelMyBlocksSizeGetGt0);
            DataBindingAdapters.setVisibleOrGone(this.dividerView, viewModelMyBlocksSizeGetGt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionText.setOnClickListener(viewModelClickListener);
        }
    }

    // Listener Stub Implementations
    public static class ForumClickListener implements View.OnClickListener {

        /**
         * Presenter that receives the click; it is replaced on each pass that matches 0x6.
         */
        private ForumPresenter value;

        public ForumClickListener setValue(ForumPresenter value) {
            this.value = value;
            // A null presenter yields a null listener rather than one that would fail on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicking the action text calls the presenter's notifyDataChanged; the clicked view
            // is not used.
            this.value.notifyDataChanged();
        }
    }
}
