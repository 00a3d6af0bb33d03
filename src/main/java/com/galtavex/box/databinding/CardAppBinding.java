/*
 * Binds one download-item card. setVariable stores a click listener or a download item, marks bits
 * in dirtyFlags and schedules a rebind; executeBindings later copies only the marked values into
 * the six views. The download item is also registered as an observable, so its property
 * notifications reach onFieldChange, are mapped to single bits, and rebind only the views that
 * read those properties. Every read and write of dirtyFlags happens under this object's lock, and
 * executeBindings clears the flags in the same locked step in which it reads them.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class CardAppBinding extends CardAppBaseBinding  {

    /**
     * Both stay null: the layout has no included layouts and no id-only views, so every mapped
     * view comes from a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardAppBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 7-slot array indexed by each view's
        // binding tag, with the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galtavex.box.sight.DownloadButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings matched on.
        this.downloadButton.setTag(null);
        this.iconImage.setTag(null);
        this.appIcon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.tagText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then marks everything
        // dirty so that the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 means the item was replaced or changed as a whole, 0x2 the click listener,
     * 0x8 to 0x800 one bit per observed item property, and 0x1000 full invalidation. The -1 start
     * value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4096 is 0x1000, a bit that every mask in executeBindings includes, so all views
                // are rewritten.
                dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 116 and 190 set a dirty bit, notify observers of this binding and request a rebind;
        // any unknown id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (116 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (178 == variableId) {
            // The id is only stored: no dirty bit is set and no rebind is requested. The cast
            // unboxes the value, so passing null throws NullPointerException.
            this.itemId = (Long) variable;
        }
        else if (190 == variableId) {
            com.galtavex.box.data.download.DlApk downloadItem = (com.galtavex.box.data.download.DlApk) variable;
            // updateRegistration drops the listener on the previous item and observes the new one
            // in slot 0, so its later changes reach onFieldChange with localFieldId 0.
            updateRegistration(0, downloadItem);
            this.downloadItem = downloadItem;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A true result tells the base class the change matters, and the base class then schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDownloadItemChanged(fieldId);
        }
        return false;
    }
    // maps field ids of the download item to dirty bits
    private boolean onDownloadItemChanged(int fieldId) {
        // Field id 0 means the whole object changed, so it sets 0x1, which every item mask
        // includes. Each other id sets one bit that gates only the views reading that property,
        // and unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits, which the next pass applies instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.galtavex.box.data.download.DlApk downloadItem = this.downloadItem;
        boolean downloadItemInstalled;
        long currentOffset;
        com.galtavex.box.data.download.DlStates itemDlStates;
        boolean dlItemUpdate;
        boolean recommendTagVisible;
        int dlItemDownloadingNum;
        boolean giftVisible;
        java.lang.String dlItemMainName;
        java.lang.String dlItemRecommend_tag;
        java.lang.String dlItemIcon;
        // 0x1ff9 covers every item-related bit; when only 0x2 is set, nothing is read from the
        // item and only the listener is rebound.
        if ((dirtyFlags & 0x1ff9L) != 0) {
            if ((dirtyFlags & 0x1021L) != 0) {
                if (downloadItem != null) {
                    dlItemRecommend_tag = downloadItem.getRecommend_tag();
                } else {
                    dlItemRecommend_tag = null;
                }
                recommendTagVisible = !TextUtils.isEmpty(dlItemRecommend_tag);
            } else {
                dlItemRecommend_tag = null;
                recommendTagVisible = false;
            }
            // All four download-state values are read together because bindDownloadState takes
            // them all; any of bits 0x100 to 0x800 refreshes the whole set.
            if ((dirtyFlags & 0x1f01L) != 0 && downloadItem != null) {
                downloadItemInstalled = downloadItem.isInstalled();
                currentOffset = downloadItem.getCurrentOffset();
                itemDlStates = downloadItem.getDlStates();
                dlItemUpdate = downloadItem.isUpdate();
            } else {
                currentOffset = 0L;
                itemDlStates = null;
                downloadItemInstalled = false;
                dlItemUpdate = false;
            }
            // Each value is read only when its own bit, 0x1 or 0x1000 is set; otherwise it keeps a
            // default, and that default is never written because the matching view update below
            // tests the same mask. Example: with only 0x10 set, giftVisible is computed and only
            // iconImage's visibility changes.
            giftVisible = (dirtyFlags & 0x1011L) != 0 && (downloadItem != null ? downloadItem.getGiftNum() : 0) > 0;
            dlItemDownloadingNum = (dirtyFlags & 0x1081L) != 0 && downloadItem != null ? downloadItem.getDownloadingNum() : 0;
            dlItemIcon = (dirtyFlags & 0x1009L) != 0 && downloadItem != null ? downloadItem.getIcon() : null;
            dlItemMainName = (dirtyFlags & 0x1041L) != 0 && downloadItem != null ? downloadItem.getName() : null;
        } else {
            currentOffset = 0L;
            dlItemMainName = null;
            dlItemRecommend_tag = null;
            dlItemIcon = null;
            itemDlStates = null;
            giftVisible = false;
            recommendTagVisible = false;
            dlItemDownloadingNum = 0;
            downloadItemInstalled = false;
            dlItemUpdate = false;
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.downloadButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1f01L) != 0) {
            // A null item still reaches the adapter, with default state values, because the mask
            // passes on 0x1 when the item is set to null.
            com.galtavex.box.utils.DataBindingAdapters.bindDownloadState(this.downloadButton, downloadItem, itemDlStates, currentOffset, downloadItemInstalled, dlItemUpdate);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.iconImage, giftVisible);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.appIcon, dlItemIcon);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // nameText shows the recommend tag and collapses when that tag is null or empty,
            // tagText below shows the item name, and sizeText shows the downloading count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dlItemRecommend_tag);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.nameText, recommendTagVisible);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindOnlinePlayers(this.sizeText, dlItemDownloadingNum);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, dlItemMainName);
        }
    }
}
