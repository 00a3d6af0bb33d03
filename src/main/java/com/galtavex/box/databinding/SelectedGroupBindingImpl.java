/*
 * Binds a GameListViewModel to an app bar. When the model's toolbarCollapsed flag is true, the app
 * bar gets elevation 10 and a container frame is shown; otherwise the elevation is 0 and the frame
 * is gone. A close image is wired to expand the app bar. setVariable and onFieldChange only set
 * dirty bits under a lock, and executeBindings later takes those bits and applies them to the
 * views.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.R;
import com.galtavex.box.module.category.filter.list.GameListViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class SelectedGroupBindingImpl extends AppBarRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 8 of the array that mapBindings fills. The private constructor
     * casts those slots to fixed view types, so the slot numbers here must match the casts there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ImageView mCloseImage;
    private final FrameLayout mContainerFrame;
    private ClickHandler mClickHandler;
    // Dirty bits: 1 = collapsed flag, 2 = view model, 4 = full rebind
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.pullToRefreshLayout, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.groupList, 6);
        sViewsWithIds.put(R.id.selectedList, 7);
        sViewsWithIds.put(R.id.recycleView, 8);
    }

    public SelectedGroupBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private SelectedGroupBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (CoordinatorLayout) objects[5], (LinearLayout) objects[6], (AppBarLayout) objects[1],
                (FrameLayout) objects[0], (PtrFrameLayout) objects[4], (RecyclerView) objects[8], (RecyclerView) objects[7]);
        // Clearing the tags after mapping frees each view's tag field, and setRootTag then marks
        // the root view as belonging to this binding.
        appBarLayout.setTag(null);
        this.mContainerFrame = (FrameLayout) objects[2];
        this.mContainerFrame.setTag(null);
        this.mCloseImage = (ImageView) objects[3];
        this.mCloseImage.setTag(null);
        contentContainer.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 4, which falls inside both the 7 and 6 masks.
        // The first pass therefore sets the elevation, the frame visibility and the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (190 == variableId) {
            GameListViewModel viewModel = (GameListViewModel) variable;
            // Slot 1 watches the model itself, so its change events reach onModelChanged through
            // onFieldChange.
            updateRegistration(1, viewModel);
            super.mViewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onModelChanged(fieldId);
        }
        return onEnabledChanged(fieldId);
    }

    private boolean onEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared inside the same lock. A change that arrives during the
            // pass then sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameListViewModel model = this.mViewModel;
        int i = 0;
        boolean enabled = false;
        long elevate = dirtyFlags & 7L;
        ClickHandler clickHandler = null;
        if (elevate != 0L) {
            ObservableBoolean toolbarCollapsed = null;
            if (model != null) {
                toolbarCollapsed = model.toolbarCollapsed;
            }
            // Slot 0 is re-pointed at the current model's toolbarCollapsed on every dirty pass, so
            // later flips of that flag reach onEnabledChanged.
            updateRegistration(0, toolbarCollapsed);
            if (toolbarCollapsed != null) {
                enabled = toolbarCollapsed.get();
            }
            if (elevate != 0L) {
                if (enabled) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Example: toolbarCollapsed true gives elevation 10 and a visible frame; false, or no
            // model, leaves elevation 0 and the frame gone.
            if (enabled) {
                i = 10;
            }
            // A change that sets only bit 1 skips this block and the listener update below, so the
            // existing listener stays in place.
            if ((dirtyFlags & 6L) != 0L && model != null) {
                if (this.mClickHandler == null) {
                    this.mClickHandler = new ClickHandler();
                }
                clickHandler = this.mClickHandler.bind(model);
            }
        }
        if ((7L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 21) {
                this.appBarLayout.setElevation(i);
            }
            DataBindingAdapters.setVisibleOrGone(this.mContainerFrame, enabled);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // With no model, clickHandler is null, so the close image loses its listener.
            this.mCloseImage.setOnClickListener(clickHandler);
        }
    }

    public static final class ClickHandler implements View.OnClickListener {
        private GameListViewModel mModel;

        /**
         * Returning null for a null model means the caller installs no listener, rather than one
         * whose onClick has no model to call.
         */
        public final ClickHandler bind(GameListViewModel value) {
            this.mModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View arg0) {
            this.mModel.expandAppBar();
        }
    }
}
