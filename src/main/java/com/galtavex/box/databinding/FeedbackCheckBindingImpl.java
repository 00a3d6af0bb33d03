/*
 * Keeps a check box in step with an observable Feedback: its checked state and text come from the
 * model, and its click listener comes from a separate variable. setVariable and property-change
 * callbacks only set dirty bits and request a rebind. executeBindings snapshots and clears the
 * bits, re-reads just the affected getters and updates the matching parts of the box. Bits: 0x1
 * whole feedback, 0x2 listener, 0x4 checked, 0x8 type, 0x10 full refresh from invalidateAll.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.Feedback;

public final class FeedbackCheckBindingImpl extends FeedbackCheckBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FeedbackCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedbackCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190 is the feedback variable, 116 the click listener
        if (190 == variableId) {
            Feedback feedback = (Feedback) variable;
            // Attaches a listener in local slot 0, so the new feedback's property changes arrive
            // in onFieldChange with localFieldId 0; the listener on the previous object is
            // dropped.
            updateRegistration(0, feedback);
            this.feedback = feedback;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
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
                return onChangeFeedback(fieldId);
        }
        return false;
    }
    private boolean onChangeFeedback(int fieldId) {
        // Returning true tells the parent that a bit was set, so it requests a rebind; an unlisted
        // field id returns false and changes nothing.
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // checked
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 178) {
            // type
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feedback feedback = this.feedback;
        boolean feedbackCheckedInt1 = false;
        View.OnClickListener clickListenerField = this.clickListener;
        int feedbackChecked = 0;
        String feedbackType = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 covers feedback, checked or full refresh. Example: checked changes to 1 and bit
            // 0x4 is set, so the box is checked; since 0x4 & 0x19 is zero, the text is not
            // rewritten. Any value other than 1, or a null feedback, leaves the box unchecked.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (feedback != null) {
                        // read feedback.checked
                        feedbackChecked = feedback.getChecked();
                    }


                    // read feedback.checked == 1
                    feedbackCheckedInt1 = (feedbackChecked) == (1);
            }
            // A null feedback leaves the type null, and that null is passed on as the box's text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (feedback != null) {
                        // read feedback.type
                        feedbackType = feedback.getType();
                    }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.checkBox.setOnClickListener(clickListenerField);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, feedbackCheckedInt1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, feedbackType);
        }
    }
}
