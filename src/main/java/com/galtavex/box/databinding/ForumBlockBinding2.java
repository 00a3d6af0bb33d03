/*
 * Binds a forum block row: setVariable stores the block and observes it under local id 0, and
 * onChangeBlock turns its change notices into bits in mDirtyFlags. executeBindings takes and
 * clears those bits, reads the matching block fields and updates each view under the same mask. A
 * null block leaves every value at its default, so the counts bind as 0, both icon flags are
 * false, and the name and icon are null. invalidateAll sets only the full-rebind bit 0x80, which
 * every mask includes.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavex.box.data.model.forum.ForumBlock;

public final class ForumBlockBinding2 extends AbstractForumBlockBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 block, 0x2-0x40 block fields, 0x80 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // There are no id-only views: all six binding slots are bound, with slot 0 being the root
        // layout.
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ForumBlockBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForumBlockBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.publishNumText.setTag(null);
        this.hotIcon.setTag(null);
        this.giftIcon.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues an initial full bind through the 0x80 bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 190 is handled; the block itself is local id 0, so both setVariable and a
        // whole-object notice set bit 0x1.
        if (190 == variableId) {
            ForumBlock block = (ForumBlock) variable;
            updateRegistration(0, block);
            this.block = block;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBlock(fieldId);
        }
        return false;
    }

    private boolean onChangeBlock(int fieldId) {
        // Per the masks in executeBindings, field 82 sets 0x2 for the icon, 75 sets 0x4 for the
        // gift icon, 113 sets 0x8 for the name and 92 sets 0x10 for the hot icon; 175 and 28 set
        // 0x20 and 0x40, both of which refresh the stats text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass triggers a fresh
            // rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int todayPublishNumBlock = 0;
        java.lang.String iconBlock = null;
        int giftNumBlock = 0;
        java.lang.String name = null;
        int isHotBlock = 0;
        int countPublishNumBlock = 0;
        com.galtavex.box.data.model.forum.ForumBlock block = this.block;

        // 0xff is every bit; when none is set, the read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // Both counts are read together under 0xe1 because bindStats takes them as one pair; a
            // change to either count field (0x20 or 0x40) refreshes the whole stats text.
            if ((dirtyFlags & 0xe1L) != 0) {
                if (block != null) {
                    // read block.todayPublishNum
                    todayPublishNumBlock = block.getTodayPublishNum();
                    // read block.countPublishNum
                    countPublishNumBlock = block.getCountPublishNum();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (block != null) {
                    // read block.giftNum
                    giftNumBlock = block.getGiftNum();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (block != null) {
                    // read block.icon
                    iconBlock = block.getIcon();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (block != null) {
                    // read block.isHot
                    isHotBlock = block.getIsHot();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (block != null) {
                    // read block.name
                    name = block.getName();
                }
            }
        }
        // Example: todayPublishNum 3 and countPublishNum 120 are passed to bindStats as the pair
        // (3, 120).
        if ((dirtyFlags & 0xe1L) != 0) {
            com.galtavex.box.module.forum.myblock.ForumBlockListViewModel.bindStats(this.publishNumText, todayPublishNumBlock, countPublishNumBlock);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Passes isHot > 0, so an isHot of 0 or a negative value gives false.
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.hotIcon, isHotBlock > 0);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The gift icon uses the invisible variant, unlike the hot icon, with giftNum > 0 as
            // its flag.
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.giftIcon, giftNumBlock > 0);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.iconImage, iconBlock);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
