/*
 * Binds a ManageItem and a click listener onto infoText, actionButton and toggleText. setVariable
 * stores a value and raises a dirty bit. Property changes on the observed ManageItem raise further
 * bits through onFieldChange. requestRebind then leads to executeBindings, which takes a snapshot
 * of the bits and refreshes only the views whose mask matches. mDirtyFlags is the state all of
 * these share, and each access to it holds the object's lock.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.module.common.appmanage.model.ManageItem;
import com.galtavex.box.utils.DataBindingAdapters;

public final class DownloadActionBinding extends DownloadActionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit map: 0x1 means the state was replaced or fully changed, 0x2 the listener, 0x4, 0x8, 0x10
     * and 0x20 one per watched ManageItem field, and 0x40 invalidateAll. The constructor replaces
     * the starting -1 with 0x40.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DownloadActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views. The private constructor relies on index 0 being the
        // root ConstraintLayout, 1 infoText, 2 actionButton and 3 toggleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DownloadActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // The lookup tags are cleared once the views are held in fields.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // The first pass refreshes every view, because 0x40 is in every view mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 belongs to every mask in executeBindings, so this single bit forces a full
            // refresh. It overwrites the flags rather than OR-ing into them.
            mDirtyFlags = 0x40L;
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

    // variable ids come from the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Setting the state moves slot 0 onto the new ManageItem so that its property changes
        // reach onFieldChange, then raises 0x1, which every state mask includes.
        if (190 == variableId) {
            ManageItem state = (ManageItem) variable;
            updateRegistration(0, state);
            this.mState = state;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else if (116 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onStateChanged(fieldId);
            }
        }
        return false;
    }

    private boolean onStateChanged(int fieldId) {
        // Field id 0 marks the whole object as changed. Each other id gets its own bit; for
        // example, 173 sets 0x4, which only the title mask 0x45 contains, so only getName is read
        // again and only infoText is reset.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unlisted property ids return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a change that arrives during
        // this pass raises fresh bits and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManageItem state = mState;
        View.OnClickListener clickListener = mClickListener;
        String stateTitle = null;
        boolean actionsVisible = false;
        String stateCountText = null;
        String toggleLabel = null;

        // 0x7d is every bit except 0x2, so a change to the listener alone reads nothing from the
        // state.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // A null state counts as not enabled, so actionsVisible becomes true and both
                // action views receive true.
                actionsVisible = !(state != null ? state.isEnabled() : false);
            }
            if ((dirtyFlags & 0x45L) != 0 && state != null) {
                stateTitle = state.getName();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                boolean downloading = state != null ? state.isChecked() : false;
                dirtyFlags |= downloading ? 0x100L : 0x80L;
                // isChecked selects one of two fixed labels; a null state selects the second.
                toggleLabel = downloading ? "\u5168\u90e8\u6682\u505c" : "\u5168\u90e8\u5f00\u59cb";
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // With a null state the count becomes "0" through String.valueOf(0).
                stateCountText = String.valueOf(state != null ? state.getCount() : 0);
            }
        }
        // Each view update repeats the mask of the value it uses. For example, field 47 raises
        // 0x8, which only 0x49 contains, so the count is recomputed and written to actionButton
        // while the other views stay as they are.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, stateCountText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            DataBindingAdapters.setVisibleOrGone((View) this.actionButton, actionsVisible);
            DataBindingAdapters.setVisibleOrGone(this.toggleText, actionsVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.toggleText, toggleLabel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.toggleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, stateTitle);
        }
    }
}
