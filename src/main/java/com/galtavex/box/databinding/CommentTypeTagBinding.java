/*
 * Binds a CommentType to a single TextView shown as a tag. The text is the message prefixed with
 * "#", and the background color and selected state follow the select flag. setVariable and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and pushes only the affected values into the view. Bit 0x1 marks
 * a new or wholly changed CommentType, 0x2 and 0x4 mark the two observed properties, and 0x8 marks
 * a full invalidation.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.CommentType;
import com.galtavex.box.utils.DataBindingAdapters;

public final class CommentTypeTagBinding extends CommentTypeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public CommentTypeTagBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CommentTypeTagBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 of the mapped bindings is the layout's root TextView; the count of 1 passed to
        // mapBindings means no other view is captured.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to both the text mask 0xb and the select mask 0xd, so a full
            // invalidation refreshes everything.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = false;
        // Any other variable id is ignored and reported back as false.
        if (190 == variableId) {
            CommentType commentType = (CommentType) variable;
            // Registers the new object in local slot 0, so its property changes arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, commentType);
            mCommentType = commentType;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentType(fieldId);
        }
        return false;
    }

    private boolean onChangeCommentType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            // Property id 110 sets bit 0x2, which the 0xb mask in executeBindings ties only to the
            // text.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 148) {
            // Property id 148 sets bit 0x4, which only the 0xd mask reads, so it refreshes the
            // color and selected state but not the text.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentType commentType = mCommentType;
        int backgroundColor = 0;
        String commentTypeMessage = null;
        boolean commentTypeSelect;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (commentType != null) {
                    commentTypeMessage = commentType.getMessage();
                }
                // For example, a message of "news" is shown as "#news".
                commentTypeMessage = "#" + commentTypeMessage;
            }

            long selectDirty = dirtyFlags & 0xdL;
            if (selectDirty != 0) {
                // A null commentType counts as not selected.
                commentTypeSelect = commentType != null && commentType.isSelect();
                if (selectDirty != 0) {
                    if (commentTypeSelect) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // The selected state picks one color resource and the unselected state the other;
                // the resolved color is turned into a drawable below.
                backgroundColor = getColorFromResource(this.mboundView0, commentTypeSelect ? R.color.aw : R.color.cc);
            } else {
                commentTypeSelect = false;
            }
        } else {
            commentTypeSelect = false;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            DataBindingAdapters.setSelectedState(this.mboundView0, commentTypeSelect);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, commentTypeMessage);
        }
    }

}
