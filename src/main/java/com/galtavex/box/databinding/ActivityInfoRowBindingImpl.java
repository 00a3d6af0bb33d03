/*
 * Binds one ActivityInfo to a row layout whose view fields come from ActivityInfoBinding.
 * setVariable stores the item and observes it in slot 0, onFieldChange turns property
 * notifications into bits of mDirtyFlags, and executeBindings consumes those bits to decide which
 * views to refresh. The title is drawn from the whole item. The description, the view count and
 * the two time-driven views each depend on specific properties. 0x20 is the full-refresh bit set
 * by invalidateAll, and every mask contains it.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.data.model.ActivityInfo;

public final class ActivityInfoRowBindingImpl extends ActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the id line1 to slot 6 of the seven-slot bindings array, so mapBindings finds that
        // LinearLayout by its id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView viewNumText;

    public ActivityInfoRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewNumText = (android.widget.TextView) bindings[5];
        this.viewNumText.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Queues the initial full bind, so the row is filled even before setVariable is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 190: id of the bound item variable
        if (190 == variableId) {
            ActivityInfo activityInfo = (ActivityInfo) variable;
            updateRegistration(0, activityInfo);
            this.activityInfo = activityInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            // Only variable id 190 is accepted; for any other id the caller receives false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityInfo(fieldId);
        }
        return false;
    }
    private boolean onChangeActivityInfo(int fieldId) {
        // Field id 0 means the whole item changed, so it sets the item bit, and every mask below
        // tests that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {  // startTime
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {  // endTime
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 114) {  // nameLine2
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 191) {  // viewNum
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change raised while
            // views are being set marks a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long startTime = null;
        java.lang.Long endTime = null;
        int viewNum = 0;
        java.lang.String viewNumJavaLangString = null;
        com.galtavex.box.data.model.ActivityInfo activityInfo = this.activityInfo;
        java.lang.String activityInfoNameLine2 = null;
        boolean activityInfoNameLine2NotEmpty = false;

        // 0x27 selects the item, startTime, endTime and full refresh. For example, an endTime
        // notification sets 0x4: 0x4 & 0x27 is nonzero, so both time views rebind, while 0x4 &
        // 0x29 is 0, so the description is left alone.
        if ((dirtyFlags & 0x27L) != 0) {

                if (activityInfo != null) {
                    // read activityInfo.startTime
                    startTime = activityInfo.getStartTime();
                    // read activityInfo.endTime
                    endTime = activityInfo.getEndTime();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (activityInfo != null) {
                    // read activityInfo.nameLine2
                    activityInfoNameLine2 = activityInfo.getNameLine2();
                }


                // read !TextUtils.isEmpty(activityInfo.nameLine2)
                activityInfoNameLine2NotEmpty = !android.text.TextUtils.isEmpty(activityInfoNameLine2);
        }
        // With no item bound, viewNum stays 0, so the count view shows "0".
        if ((dirtyFlags & 0x31L) != 0) {

                if (activityInfo != null) {
                    // read activityInfo.viewNum
                    viewNum = activityInfo.getViewNum();
                }


                // read String.valueOf(activityInfo.viewNum)
                viewNumJavaLangString = java.lang.String.valueOf(viewNum);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewNumText, viewNumJavaLangString);
        }
        // 0x21 holds only the item bit and the full-refresh bit. The title is therefore recomputed
        // when the item is replaced, notified as a whole (field id 0) or fully invalidated, but
        // not on any single-property notification.
        if ((dirtyFlags & 0x21L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.bindActivityCutName2(this.titleText, activityInfo);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, activityInfoNameLine2);
            // For example, nameLine2 "" gives descText empty text and passes false to
            // setVisibleOrGone, while "Hall" passes true.
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.descText, activityInfoNameLine2NotEmpty);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.bindActivityStatus(this.timeText, startTime, endTime);
            com.galtavex.box.utils.DataBindingAdapters.bindValidity(this.statusText, startTime, endTime, 0);
        }
    }
    /**
     * Although declared after the methods, this field is initialised before the constructor body
     * runs, so it starts with all bits set before invalidateAll resets it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityInfo
        flag 1 (0x2L): activityInfo.startTime
        flag 2 (0x4L): activityInfo.endTime
        flag 3 (0x8L): activityInfo.nameLine2
        flag 4 (0x10L): activityInfo.viewNum
        flag 5 (0x20L): null
    flag mapping end*/
}
