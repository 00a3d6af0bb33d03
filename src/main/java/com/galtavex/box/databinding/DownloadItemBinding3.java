/*
 * Binds an observable download item and a click listener onto a list row of eight views: a cover
 * image, a gift marker, a tag, a name, a size, category names and a download button. setVariable
 * stores a value and sets its bit, and onChangeItem maps each of twelve item property ids to its
 * own bit. executeBindings snapshots the bits under the lock, reads only the item getters whose
 * bits are set, then pushes each value through the binding adapters. The item is the one observed
 * object and sits in local slot 0.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bits of mDirtyFlags: 0x1 item, 0x2 listener, 0x4 icon, 0x8 gift count, 0x10 tag, 0x20 name, 0x40
 * size, 0x80 category id, 0x100 to 0x800 the download-state group, 0x1000 reference categories and
 * 0x2000 a full invalidation.
 */
public final class DownloadItemBinding3 extends DownloadItemBindingBase  {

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

    public DownloadItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight views. Index 0 is the root ConstraintLayout, and the private
        // constructor casts indices 1 to 7 to the typed fields, so the index for each view must
        // match its binding tag in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galtavex.box.sight.DownloadButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.downloadButton.setTag(null);
        this.iconView.setTag(null);
        this.coverView.setTag(null);
        this.tagView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryView.setTag(null);
        this.nameView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2000, which every mask in executeBindings includes, so the next pass
                // refreshes every view and calls every adapter.
                mDirtyFlags = 0x2000L;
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
        // Id 116 stores the click listener without observing it. Id 190 registers slot 0 on the
        // new item so that its property changes reach onChangeItem. Both set a bit and request a
        // rebind; any other id returns false.
        if (116 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (190 == variableId) {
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
        // Property id 0 sets 0x1, which every item-derived mask includes, so it refreshes all of
        // them; each remaining id sets one bit. For example, id 8 sets 0x80 and so reaches only
        // the category-id visibility update, while ids 87, 35, 46 and 180 all land in the
        // download-state mask 0x2f01. Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent change for the
            // next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String itemIcon = null;
        java.util.List<com.galtavex.box.data.model.Category> itemReferenceCategory = null;
        boolean itemUpdateGetCategoryIdLbool = false;
        boolean showCat = false;
        com.galtavex.box.data.download.DlStates itemDlStates = null;
        boolean itemUpdate = false;
        int itemSize = 0;
        java.lang.String itemNameItemName = null;
        com.galtavex.box.data.download.DlApk item = this.mItem;
        long itemGetCurrentOffset = 0;
        boolean itemUpdateStringUtilsIsEmptyItemRec = false;
        long itemGetCategoryId比较值 = 0;
        java.lang.String itemRecommend_tag = null;
        int itemGetGiftNum比较值 = 0;
        boolean itemUpdateGetGiftNum比较值Lboolean = false;
        boolean itemInstalled = false;

        // 0x3ffd is every bit except the listener bit 0x2, so a change to the listener alone skips
        // all getter reads.
        if ((dirtyFlags & 0x3ffdL) != 0) {


            if (((dirtyFlags & 0x2011L) != 0)) {
                    if (item != null) {
                        // read item.recommend_tag
                        itemRecommend_tag = item.getRecommend_tag();
                    }


                    // read !TextUtils.isEmpty(item.recommend_tag)
                    itemUpdateStringUtilsIsEmptyItemRec = !android.text.TextUtils.isEmpty(itemRecommend_tag);
            }

            // The four download-state values are read together under one mask, so a change to any
            // one of them rereads all four. They feed a single bindDownloadState call, which also
            // receives the item itself.
            if (((dirtyFlags & 0x2f01L) != 0)) {
                if (item != null) {
                    // read item.installed
                    itemInstalled = item.isInstalled();
                    // read item.currentOffset
                    itemGetCurrentOffset = item.getCurrentOffset();
                    // read item.dlStates
                    itemDlStates = item.getDlStates();
                    // read item.update
                    itemUpdate = item.isUpdate();
                }
            }

            // A null item leaves the category id at 0. For example, category id 4 gives true to
            // the download button and the size view and false to the category view, while any
            // other value, such as 2, gives the reverse. The category view therefore always gets
            // the opposite value to the other two.
            if (((dirtyFlags & 0x2081L) != 0)) {
                    if (item != null) {
                        // read item.categoryId
                        itemGetCategoryId比较值 = item.getCategoryId();
                    }


                    // read item.getCategoryId() != 4
                    showCat = (itemGetCategoryId比较值) != (4L);

                    // read item.getCategoryId() == 4
                    itemUpdateGetCategoryIdLbool = (itemGetCategoryId比较值) == (4L);
            }

            // The gift count drives iconView through setVisibleOrInvisible, and any count above
            // zero gives true.
            if (((dirtyFlags & 0x2009L) != 0)) {
                    if (item != null) {
                        // read item.giftNum
                        itemGetGiftNum比较值 = item.getGiftNum();
                    }


                    // read item.getGiftNum() > 0
                    itemUpdateGetGiftNum比较值Lboolean = (itemGetGiftNum比较值) > (0);
            }

            if (((dirtyFlags & 0x3001L) != 0)) {
                    if (item != null) {
                        // read item.reference_category
                        itemReferenceCategory = item.getReferenceCategory();
                    }
            }

            // The icon URL goes to coverView, not iconView, through loadImage.
            if (((dirtyFlags & 0x2005L) != 0)) {
                    if (item != null) {
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
            }

            if (((dirtyFlags & 0x2041L) != 0)) {
                    if (item != null) {
                        // read item.size
                        itemSize = item.getSize();
                    }
            }

            if (((dirtyFlags & 0x2021L) != 0)) {
                    if (item != null) {
                        // read item.name
                        itemNameItemName = item.getName();
                    }
            }
        }
        // The listener update depends only on bits 0x2 and 0x2000, so replacing the item does not
        // reattach the listener.
        if ((dirtyFlags & 0x2002L) != 0) {

            this.downloadButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2f01L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.bindDownloadState(this.downloadButton, item, itemDlStates, itemGetCurrentOffset, itemInstalled, itemUpdate);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.downloadButton, itemUpdateGetCategoryIdLbool);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.categoryView, showCat);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.sizeView, itemUpdateGetCategoryIdLbool);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.iconView, itemUpdateGetGiftNum比较值Lboolean);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.coverView, itemIcon);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, itemRecommend_tag);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.tagView, itemUpdateStringUtilsIsEmptyItemRec);
        }
        // Category names come from the reference category list under their own bit 0x1000,
        // separate from the category-id bit that drives the same view's visibility.
        if ((dirtyFlags & 0x3001L) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.bindCategoryNames(this.categoryView, itemReferenceCategory);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemNameItemName);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            // The size is passed as an int with a null third argument; the size view's visibility
            // is set separately from the category-id result.
            com.galtavex.box.utils.DataBindingAdapters.bindSizeText(this.sizeView, itemSize, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
