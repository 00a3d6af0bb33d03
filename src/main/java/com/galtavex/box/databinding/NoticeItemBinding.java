/*
 * Binds a Notice's name to a single text view inside a LinearLayout row. setVariable stores the
 * notice in the inherited notice field and registers it at observable slot 0. Property changes set
 * dirty bits through onFieldChange, and executeBindings re-reads the name whenever any bit is set.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.detail.Notice;

public final class NoticeItemBinding extends AbstractNoticeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final TextView nameText;

    public NoticeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 the name text, both found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the component and root, so this class keeps its own
        // reference to the name view.
        super(bindingComponent, root);
        // views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the single mask 0x7 in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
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
            Notice notice = (Notice) variable;
            // Registering at slot 0 moves the listener from any earlier notice to this one.
            updateRegistration(0, notice);
            this.notice = notice;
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
        // Field id 0 sets 0x1 as a new notice does, and 113 sets 0x2; any other property change
        // returns false and leaves the view alone.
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
        Notice notice = this.notice;
        // field notice.name
        java.lang.String noticeName = null;

        // 0x7 covers every bit, so any change re-reads the name; a null notice leaves it null and
        // the text is then set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (notice != null) {
                    // read notice.name
                    noticeName = notice.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, noticeName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
