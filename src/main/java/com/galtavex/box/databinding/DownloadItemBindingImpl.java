/*
 * Keeps one download row in step with a DlApk and a click listener. setVariable stores either
 * variable and sets a dirty bit, the item is also observed, and onChangeItem maps each reported
 * property id to its own bit. executeBindings then takes and clears the bits and updates only the
 * views whose mask contains a set bit. Bit 0x400 (invalidateAll) is in every mask, and 0x1 (item
 * replaced or changed as a whole) is in every mask that reads the item, so either one refreshes
 * the whole row.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DownloadItemBindingImpl extends DownloadItemBinding2 {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all seven bound views are found by binding tag: the root at 0, the cover at
     * 1, the icon at 2, the three text views at 3 to 5 and the download button at 6.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x400.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("all")
    public DownloadItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("all")
    private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (DownloadButton) bindings[6],
                (ImageView) bindings[2],
                (QMUIRadiusImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.downloadButton.setTag(null);
        this.iconView.setTag(null);
        this.coverView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.sizeView.setTag(null);
        // root id
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 190 takes the item and registers it in slot 0, so its property changes reach
        // onChangeItem. Variable id 116 takes the listener, which is only stored and not observed.
        // Any other id returns false.
        if (190 == variableId) {
            DlApk item = (DlApk) variable;
            updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } 
        else if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem(fieldId);
        }
        return false;
    }

    // 将条目中各属性的变化映射到对应的脏标记位
    private boolean onChangeItem(int fieldId) {
        // A change reported under field id 82 sets 0x4, which only mask 0x405 contains, so just
        // the cover image reloads. Ids 46, 35, 87 and 180 each set one of 0x40 to 0x200; all of
        // these fall in mask 0x7c1 and rerun the download-state binding. Unlisted ids return false
        // and cause no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 82:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 75:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 138:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 113:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 46:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 35:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 87:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 180:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DlApk item = this.item;
        DlStates itemDlStates = null;
        String itemName = null;
        boolean itemRecommendTagNotEmpty = false;
        String itemRecommend_tag = null;
        long itemCurrentOffset = 0;
        View.OnClickListener clickListener = this.clickListener;
        int itemGiftNum = 0;
        boolean itemGiftNumPositive = false;
        String itemIcon = null;
        boolean itemInstalled = false;
        boolean itemUpdate = false;

        // 0x7fd is every bit except 0x2, so a pass triggered only by a new click listener skips
        // reading the item.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x411L) != 0) {
                // read item.recommend_tag
                if (item != null) {
                    itemRecommend_tag = item.getRecommend_tag();
                }

                // read !TextUtils.isEmpty(item.recommend_tag)
                itemRecommendTagNotEmpty = !TextUtils.isEmpty(itemRecommend_tag);
            }
            // The four state values are read together because bindDownloadState takes them in one
            // call. With a null item they keep their defaults of null, 0 and false.
            if ((dirtyFlags & 0x7c1L) != 0) {
                if (item != null) {
                    itemDlStates = item.getDlStates();
                    itemCurrentOffset = item.getCurrentOffset();
                    itemInstalled = item.isInstalled();
                    itemUpdate = item.isUpdate();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (item != null) {
                    itemGiftNum = item.getGiftNum();
                }
                // read item.giftNum > 0
                itemGiftNumPositive = itemGiftNum > 0;
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (item != null) {
                    itemIcon = item.getIcon();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
            }
        }

        if ((dirtyFlags & 0x402L) != 0) {
            // The same listener, or null, goes to both the download button and the cover image.
            this.downloadButton.setOnClickListener(clickListener);
            this.coverView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7c1L) != 0) {
            DataBindingAdapters.bindDownloadState(
                    this.downloadButton,
                    item,
                    itemDlStates,
                    itemCurrentOffset,
                    itemInstalled,
                    itemUpdate);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            DataBindingAdapters.setVisibleOrInvisible(this.iconView, itemGiftNumPositive);
            DataBindingAdapters.bindGiftCount(this.sizeView, itemGiftNum);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            DataBindingAdapters.loadImage(this.coverView, itemIcon);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // nameView shows the recommend tag, not the item name, and gets false for visibility
            // when the tag is empty; the item's name goes to statusView below.
            TextViewBindingAdapter.setText(this.nameView, itemRecommend_tag);
            DataBindingAdapters.setVisibleOrGone(this.nameView, itemRecommendTagNotEmpty);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, itemName);
        }
    }
}
