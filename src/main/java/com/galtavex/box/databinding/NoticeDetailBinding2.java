/*
 * Binds a Notice to a layout showing its name and creation time. setVariable registers the notice
 * at observable slot 0 and sets bit 0x1; property changes reach onFieldChange and set 0x2 or 0x4,
 * and invalidateAll sets 0x8. executeBindings takes the bits, re-reads only the properties whose
 * masks match, and writes the name and the time. The notice text view is found by its id rather
 * than by a binding tag.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.data.model.detail.Notice;

public final class NoticeDetailBinding2 extends NoticeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.notice lands at index 3 of the bindings array; it has no binding
        // tag, so its tag is left untouched below.
        sViewsWithIds.put(R.id.notice, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NoticeDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the name, 2 the time and 3 the notice view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoticeDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set by no field id and both masks 0xb and 0xd contain it, so a full
                // invalidation rewrites the name and the time.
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
        // Only id 190 is handled; any other id returns false.
        if (190 == variableId) {
            Notice notice = (Notice) variable;
            // Registering at slot 0 moves the property listener to the new notice, so an earlier
            // notice no longer triggers rebinds here.
            updateRegistration(0, notice);
            this.mNotice = notice;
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
                return handleFieldChange(fieldId);
            default :
                return false;
        }
    }
    private boolean handleFieldChange(int fieldId) {
        // Field id 0 sets 0x1 like a new notice, 113 sets 0x2 and 32 sets 0x4; unknown ids return
        // false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field notice
        Notice notice = mNotice;
        // field notice.name
        java.lang.String noticeName = null;
        // field notice.createTime
        java.lang.Long noticeCreateTime = null;
        // read safeUnbox(notice.createTime)
        long noticeCreateTimeLong = 0L;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1, so the name is re-read on a full invalidation, a new notice,
            // or field 113.
            if ((dirtyFlags & 0xbL) != 0) {

                if (notice != null) {
                    // read notice.name
                    noticeName = notice.getName();
                }
            }
            // 0xd = 0x8 | 0x4 | 0x1 ties the time to field 32.
            if ((dirtyFlags & 0xdL) != 0) {

                if (notice != null) {
                    // read notice.createTime
                    noticeCreateTime = notice.getCreateTime();
                }


                // read safeUnbox(notice.createTime)
                noticeCreateTimeLong = androidx.databinding.ViewDataBinding.safeUnbox(noticeCreateTime);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, noticeName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // bindPublishTime gets a primitive long; a null notice or a null createTime reaches it
            // as 0 because safeUnbox turns null into 0.
            com.galtavex.box.utils.DataBindingAdapters.bindPublishTime(this.timeText, noticeCreateTimeLong);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
