/*
 * Binds an image URL and a click listener into the two image views declared by ClickIconBinding.
 * setVariable stores a value, sets its dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object's lock and touches only the views whose bits are set.
 * Bit 0x1 marks the URL, 0x2 the listener and 0x4 a full refresh from invalidateAll.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtavex.box.utils.DataBindingAdapters;

public final class ClickIconBindingImpl extends ClickIconBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ClickIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array with the root layout and the two image views, found
        // by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClickIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The tags used to locate the views are cleared once the views are held in fields.
        this.actionIcon.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 190 is the image url variable, 116 the click listener
        if (190 == variableId) {
            this.imageUrl = (String) variable;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconField = imageUrl;
        View.OnClickListener clickListenerField = clickListener;
        // Example: setVariable(116, l) sets 0x2, so 0x2 & 0x6 is nonzero and the listener is
        // applied, while 0x2 & 0x5 is zero and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionIcon.setOnClickListener(clickListenerField);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingAdapters.bindImageUrl(this.icon, iconField);
        }
    }
}
