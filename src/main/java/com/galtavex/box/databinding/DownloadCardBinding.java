/*
 * Binds one observable download item onto a card layout whose views are an icon, a gift marker, a
 * tag label and a name. setVariable swaps the observed item, and onChangeItem turns each property
 * change of that item into one bit of mDirtyFlags. executeBindings takes and clears those bits,
 * then reads and applies only the values whose bits are set. The item is the only observed object
 * and is held in local slot 0.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bits of mDirtyFlags: 0x1 marks the item as replaced or changed as a whole (property id 0), 0x2
 * the icon, 0x4 the gift count, 0x8 the recommend tag, 0x10 the name and 0x20 a full invalidation.
 * The outer mask 0x3f in executeBindings covers all six.
 */
public final class DownloadCardBinding extends DownloadCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DownloadCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array from mapBindings holds the root ConstraintLayout at index 0 and the
        // card's views at indices 1 to 4, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.giftView.setTag(null);
        this.iconView.setTag(null);
        this.tagView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20 alone; because every mask in executeBindings
                // includes 0x20, the next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 190 is the only variable this binding accepts. The item is registered in local slot 0
        // so that its property changes reach onChangeItem, and bit 0x1 forces every item-derived
        // view to refresh. Other ids return false.
        if (190 == variableId) {
            com.galtavex.box.data.download.DlApk item = (com.galtavex.box.data.download.DlApk) variable;
            updateRegistration(0, item);
            this.mItem = item;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    // Maps a changed property id of the item to its dirty flag.
    private boolean onChangeItem(int fieldId) {
        // Property id 0 dirties everything derived from the item. Ids 82, 75, 138 and 113 set the
        // single bits tested by the icon, gift, tag and name updates respectively. Unlisted ids
        // return false with no flag change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so bits set by a concurrent change are
            // kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIcon = null;
        boolean itemUpdateStringUtilsIsEmptyItemRec = false;
        java.lang.String itemNameItemName = null;
        com.galtavex.box.data.download.DlApk item = this.mItem;
        java.lang.String itemRecommend_tag = null;
        int itemGetGiftNum比较值 = 0;
        boolean itemUpdateGetGiftNum比较值Lboolean = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The tag text and its visibility flag share mask 0x29, so they are always recomputed
            // together. A null item leaves the tag null, TextUtils.isEmpty returns true and the
            // view is given false.
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (item != null) {
                        // read item.recommend_tag
                        itemRecommend_tag = item.getRecommend_tag();
                    }


                    // read !TextUtils.isEmpty(item.recommend_tag)
                    itemUpdateStringUtilsIsEmptyItemRec = !android.text.TextUtils.isEmpty(itemRecommend_tag);
            }

            // Gift visibility is giftNum > 0. For example, giftNum 3 gives true, while 0 or a null
            // item gives false.
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (item != null) {
                        // read item.giftNum
                        itemGetGiftNum比较值 = item.getGiftNum();
                    }


                    // read item.getGiftNum() > 0
                    itemUpdateGetGiftNum比较值Lboolean = (itemGetGiftNum比较值) > (0);
            }

            if (((dirtyFlags & 0x23L) != 0)) {
                    if (item != null) {
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
            }

            if (((dirtyFlags & 0x31L) != 0)) {
                    if (item != null) {
                        // read item.name
                        itemNameItemName = item.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.giftView, itemUpdateGetGiftNum比较值Lboolean);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // A null item passes a null icon URL to loadImage.
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.iconView, itemIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, itemRecommend_tag);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.tagView, itemUpdateStringUtilsIsEmptyItemRec);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemNameItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
