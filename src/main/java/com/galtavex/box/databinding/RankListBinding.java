/*
 * Binds the ranking list layout to a GameRankViewModel. It includes an empty-state layout inside
 * the header frame and an error layout inside the footer frame, and it gives the error layout the
 * ErrorViewModel held in the view model's clickCommand. Dirty bits are 0x1 for the view model, 0x2
 * for the clickCommand field, 0x4 for the ErrorViewModel it holds, and 0x8 from invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on both
 * included bindings, so the three stay in step.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.common.gamerank.GameRankViewModel;
import com.peldevia.common.states.ErrorViewModel;

public final class RankListBinding extends RankListBaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 6 binding slots. Slot 1, the header frame, includes the empty layout at
        // slot 3, and slot 2, the footer frame, includes the error layout at slot 4.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"main_empty_layout"},
            new int[] {3},
            new int[] {R.layout.fz});
        sIncludes.setIncludes(2, 
            new String[] {"main_coordinator_error_layout"},
            new int[] {4},
            new int[] {R.layout.fy});
        sViewsWithIds = new SparseIntArray();
        // The rank list view goes to slot 5, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rankList, 5);
    }

    // views
    private final LinearLayout rootLayout;
    private final EmptyStateBindingBase emptyLayout;
    private final ItemBindingBase errorLayout;

    public RankListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[2],
                (RecyclerView) bindings[5]);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (EmptyStateBindingBase) bindings[3];
        // Attaches each included binding to this one as a contained child.
        setContainedBinding(this.emptyLayout);
        this.errorLayout = (ItemBindingBase) bindings[4];
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 alone matches the 0xf mask, so the next pass rebuilds the error item.
            mDirtyFlags = 0x8L;
        }
            // The included bindings are invalidated too, so their views refill on the same pass.
            emptyLayout.invalidateAll();
            errorLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included layout counts as pending for this binding.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            GameRankViewModel viewModel = (GameRankViewModel) variable;
            // Slot 0 sends the view model's own changes to onChangeViewModelFlag, which sets the
            // same 0x1 bit.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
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
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The same owner is handed down so the included layouts observe with this binding's
        // lifecycle.
        emptyLayout.setLifecycleOwner(owner);
        errorLayout.setLifecycleOwner(owner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 the view model, 1 its clickCommand field, 2 the ErrorViewModel held in that
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag(fieldId);
            case 1 :
                return onChangeStateFlag(fieldId);
            case 2 :
                return onChangeDataFlag(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(int fieldId) {
        // Only fieldId 0 counts as a change here and in the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GameRankViewModel viewModel = this.viewModel;
        ObservableField<ErrorViewModel> viewModelClickCommand = null;
        ErrorViewModel viewModelClickCommandGet = null;

        // Every bit leads to the single output, so any dirty bit reruns the whole lookup.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    viewModelClickCommand = viewModel.clickCommand;
                }
                // Re-registering on each pass keeps slot 1 on the current field. Example: if the
                // view model is null, both slots are registered as null and setItem receives null.
                updateRegistration(1, viewModelClickCommand);


                if (viewModelClickCommand != null) {
                    viewModelClickCommandGet = viewModelClickCommand.get();
                }
                // Slot 2 follows whichever ErrorViewModel the field holds now, so its changes set
                // 0x4.
                updateRegistration(2, viewModelClickCommandGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.errorLayout.setItem(viewModelClickCommandGet);
        }
        // The included bindings run after the parent has set their item, so the error layout shows
        // the new ErrorViewModel in this same pass.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
