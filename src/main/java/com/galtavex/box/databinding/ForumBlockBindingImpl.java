/*
 * Shows an observable ForumBlock in a row: the icon image, the name, today's publish count as
 * text, and a gift badge whose visibility depends on the gift count. setVariable registers the
 * block, and property callbacks from it set one dirty bit per field. executeBindings takes and
 * clears the bits, reads only the affected getters and updates only the matching views. Bits: 0x1
 * whole block, 0x2 icon, 0x4 giftNum, 0x8 name, 0x10 todayPublishNum, 0x20 full refresh.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ForumBlockBindingImpl extends ForumBlockBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.todayTxt is found by its id rather than a layout tag and lands in slot 5, which the
        // constructor passes as todayLabel; no data is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayTxt, 5);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ForumBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged views, and 5 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForumBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (QMUIRadiusImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Only the tagged views have their tags cleared; the view in slot 5 was found by id and
        // keeps its tag.
        this.giftBadge.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.todayNum.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190 is the id of the bound model variable
        if (190 == variableId) {
            ForumBlock block = (ForumBlock) variable;
            // Moves the listener in local slot 0 to the new block, so its property changes reach
            // onChangeBlock and the earlier block's changes no longer do.
            updateRegistration(0, block);
            this.block = block;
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
                return onChangeBlock(fieldId);
        }
        return false;
    }
    private boolean onChangeBlock(int fieldId) {
        // Each recognised field sets its own bit and returns true, so the parent schedules a
        // rebind; other ids return false.
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // icon
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            // giftNum
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 175) {
            // todayPublishNum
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForumBlock block = this.block;
        String blockIcon = null;
        String blockTodayPublishNumJavaLangString = null;
        boolean blockGiftNumInt0VisibleConstant = false;
        int blockTodayPublishNum = 0;
        String blockName = null;
        int blockGiftNum = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers todayPublishNum, whole block or full refresh. Example: a count of 12
            // becomes the text "12"; a null block leaves the count at 0 and shows "0".
            if ((dirtyFlags & 0x31L) != 0) {

                    if (block != null) {
                        // read block.todayPublishNum
                        blockTodayPublishNum = block.getTodayPublishNum();
                    }


                    // read String.valueOf(block.todayPublishNum)
                    blockTodayPublishNumJavaLangString = String.valueOf(blockTodayPublishNum);
            }
            // Example: a giftNum of 3 gives true, while 0, a negative value or a null block gives
            // false; the result goes to setVisibleOrInvisible for the badge.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (block != null) {
                        // read block.giftNum
                        blockGiftNum = block.getGiftNum();
                    }


                    // read (block.giftNum) > (0)
                    blockGiftNumInt0VisibleConstant = (blockGiftNum) > (0);
            }
            // A null block passes a null URL to loadImage.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (block != null) {
                        // read block.icon
                        blockIcon = block.getIcon();
                    }
            }
            // A null block leaves the name null, and that null is set as the text.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (block != null) {
                        // read block.name
                        blockName = block.getName();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when the
        // value computed for it is fresh.
        if ((dirtyFlags & 0x25L) != 0) {

            DataBindingAdapters.setVisibleOrInvisible(this.giftBadge, blockGiftNumInt0VisibleConstant);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            DataBindingAdapters.loadImage(this.icon, blockIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.name, blockName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.todayNum, blockTodayPublishNumJavaLangString);
        }
    }
}
