/*
 * Binds one download-list row to a DlApk record and a click listener. setVariable stores each
 * variable and sets a dirty bit, property changes from the observed record arrive through
 * onFieldChange and set one bit per property, and executeBindings snapshots the bits and refreshes
 * only the views whose inputs changed. Bit 4096 stands for a full refresh and is in every view
 * mask, so invalidateAll, which the constructor calls, rewrites every view once. Apart from its
 * initializer, mDirtyFlags is only touched inside synchronized blocks on the binding.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class DownloadAppItemBinding extends BaseDownloadItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with id vIconBg in slot 7 of the binding array; no expression
        // uses it, and it is only handed to the base class.
        sViewsWithIds.put(R.id.vIconBg, 7);
    }

    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 4096.
     */
    private long mDirtyFlags = -1;

    public DownloadAppItemBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array has eight slots, 0 to 7, which the private constructor casts to the
        // views it needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DownloadAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 6 is the download button, 2 the gift image, 1 the icon, 3 the
        // recommend tag text, 4 the name, 5 the category text and 7 the icon background; a
        // mismatch would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, (DownloadButton) bindings[6], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[7]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.downloadButton.setTag((Object) null);
        this.giftImage.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.recommendTagView.setTag((Object) null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.categoryView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is the full-refresh bit that every mask in executeBindings contains.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so the caller learns this layout has no such
        // variable.
        if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            DlApk downloadInfo = (DlApk) variable;
            // Moves observation slot 0 to the new record so that its property changes reach
            // onFieldChange.
            updateRegistration(0, downloadInfo);
            this.downloadInfo = downloadInfo;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one this class registers, for the download info.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDownloadInfo(fieldId);
    }

    // Each observed property of the download info marks its own dirty bit.
    private boolean onChangeDownloadInfo(int fieldId) {
        // Field id 0 means any property may have changed, so it sets bit 1, the same bit as
        // replacing the whole record, which is part of every download-info mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 180) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that lands while views are being written
            // sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        DlApk downloadInfo = this.downloadInfo;
        String name = null;
        int index = 0;
        boolean installed;
        long currentOffset;
        DlStates dlStates;
        boolean update;
        boolean hasRecommendTag;
        String icon;
        boolean hasGift;
        List<Category> referenceCategory;
        boolean hasCategory;
        String recommendTag;
        // 8189 is every bit from 1 to 4096 except 2, so a pass triggered only by the click
        // listener skips all record reads and takes the defaults below, which no view mask then
        // applies.
        if ((8189 & dirtyFlags) != 0) {
            hasCategory = true;
            // 4113 = 4096 + 16 + 1: a full refresh, a record swap or property bit 16.
            if ((dirtyFlags & 4113) != 0) {
                if (downloadInfo != null) {
                    recommendTag = downloadInfo.getRecommend_tag();
                } else {
                    recommendTag = null;
                }
                // A null or empty tag makes hasRecommendTag false.
                hasRecommendTag = !TextUtils.isEmpty(recommendTag);
            } else {
                recommendTag = null;
                hasRecommendTag = false;
            }
            // 7937 = 4096 + 2048 + 1024 + 512 + 256 + 1; the four state values are read together
            // because bindDownloadState takes them all in one call.
            if ((dirtyFlags & 7937) != 0 && downloadInfo != null) {
                installed = downloadInfo.isInstalled();
                currentOffset = downloadInfo.getCurrentOffset();
                dlStates = downloadInfo.getDlStates();
                update = downloadInfo.isUpdate();
            } else {
                currentOffset = 0;
                dlStates = null;
                installed = false;
                update = false;
            }
            // 4105 = 4096 + 8 + 1; a null record counts as zero gifts, so giftNum 0 yields false
            // and giftNum 2 yields true.
            hasGift = (dirtyFlags & 4105) != 0 && (downloadInfo != null ? downloadInfo.getGiftNum() : 0) > 0;
            // 4225 = 4096 + 128 + 1.
            if ((dirtyFlags & 4225) != 0) {
                if (downloadInfo != null) {
                    referenceCategory = downloadInfo.getReferenceCategory();
                } else {
                    referenceCategory = null;
                }
                // hasCategory stays true only for a non-null list with at least one entry; null
                // and empty lists both give false.
                if ((referenceCategory != null ? referenceCategory.size() : 0) <= 0) {
                    hasCategory = false;
                }
            } else {
                referenceCategory = null;
                hasCategory = false;
            }
            // 4101 = 4096 + 4 + 1.
            icon = (dirtyFlags & 4101) != 0 && downloadInfo != null ? downloadInfo.getIcon() : null;
            // 4193 = 4096 + 64 + 32 + 1. The label is the index, a dot and the name, so index 3
            // and name Foo give 3.Foo.
            if ((dirtyFlags & 4193) != 0) {
                if (downloadInfo != null) {
                    name = downloadInfo.getName();
                    index = downloadInfo.getIndex();
                }
                String prefix = index + ".";
                name = prefix + name;
            }
        } else {
            currentOffset = 0;
            referenceCategory = null;
            name = null;
            recommendTag = null;
            icon = null;
            dlStates = null;
            hasGift = false;
            hasRecommendTag = false;
            hasCategory = false;
            installed = false;
            update = false;
        }
        // 4098 = 4096 + 2: the listener is reattached only on a full refresh or a listener change.
        if ((4098 & dirtyFlags) != 0) {
            this.downloadButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 7937) != 0) {
            DataBindingAdapters.bindDownloadState(this.downloadButton, downloadInfo, dlStates, currentOffset, installed, update);
        }
        if ((dirtyFlags & 4105) != 0) {
            DataBindingAdapters.setVisibleOrInvisible(this.giftImage, hasGift);
        }
        if ((dirtyFlags & 4101) != 0) {
            DataBindingAdapters.loadRoundedImage(this.iconImage, icon);
        }
        if ((dirtyFlags & 4113) != 0) {
            TextViewBindingAdapter.setText(this.recommendTagView, recommendTag);
            DataBindingAdapters.setVisibleOrGone(this.recommendTagView, hasRecommendTag);
        }
        if ((4193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((4225 & dirtyFlags) != 0) {
            DataBindingAdapters.bindCategoryNames(this.categoryView, referenceCategory);
            DataBindingAdapters.setVisibleOrGone(this.categoryView, hasCategory);
        }
    }
}
