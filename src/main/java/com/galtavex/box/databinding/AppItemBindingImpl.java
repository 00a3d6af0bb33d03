/*
 * Binds a download record and a click listener onto an item layout through a bitmask of dirty
 * flags. setVariable and the observable callbacks only set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, recomputes only the values whose bits
 * are set, and pushes them into the views through shared adapter methods. The record is observed
 * in slot 1 and its version object in slot 0.
 */
package com.galtavex.box.databinding;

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
import com.galtavex.box.data.model.GameCategory;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public final class AppItemBindingImpl extends AppItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views 9 and 10 have ids but no bound expressions; listing them here makes mapBindings place
     * them at those indexes so they can be handed to the superclass.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.vShaodow, 9);
        sViewIds.put(R.id.guide, 10);
    }
    private final ConstraintLayout rootLayout;

    public AppItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 11 views indexed by binding slot,
        // which the private constructor casts for the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private AppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (DownloadButton) bindings[8]
            , (View) bindings[10]
            , (QMUIRadiusImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[9]
            );
        // Each setTag(null) removes the marker mapBindings used to find that view; setRootTag then
        // links this binding to its root view.
        this.downloadButton.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.tagImage.setTag(null);
        this.updateImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.sizeView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8000 is part of every mask tested in executeBindings, so this single bit makes the
            // next pass recompute and apply every value.
            mDirtyFlags = 0x8000L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 116 carries the click listener and only sets bit 0x4, which reaches the three
        // setOnClickListener calls and nothing computed from the record.
        if (116 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (178 == variableId) {
            this.mDownloadIndex = (Long) variable;
        }
        else if (190 == variableId) {
            DlApk downloadInfo = (DlApk) variable;
            // Registering slot 1 moves change listening to the new record so its property
            // notifications arrive in onAppChanged. Bit 0x2 appears in every record-derived mask,
            // so replacing the record refreshes all record-driven views.
            updateRegistration(1, downloadInfo);
            this.mDownloadInfo = downloadInfo;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // Slot 0 is the version object registered during executeBindings and slot 1 is the record;
        // returning true tells the superclass a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onVersionChanged(fieldId);
            case 1 :
                return onAppChanged(fieldId);
        }
        return false;
    }
    private boolean onVersionChanged(int fieldId) {
        // Field id 0 means every property of the version changed. Both it and id 83 map to bits
        // inside mask 0x8013, so either one only recomputes the badge visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAppChanged(int fieldId) {
        // Each record property maps to one bit, and each bit feeds one view update: 0x20 the
        // thumbnail, 0x40 the icon, 0x80 the gift tag, 0x100 the name text, 0x200 the category
        // views, 0x400 the slogan, and 0x800 to 0x4000 the download button. Id 185 reuses the
        // version bit 0x1, so the version is fetched and registered again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying then zeroing the mask inside the lock means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        DlApk downloadInfo = mDownloadInfo;
        boolean versionIdIsOne = false;
        long currentOffset;
        boolean hasGifts;
        boolean hasCategories;
        boolean downloadInfoIsUpdate;
        boolean downloadInfoIsInstalled;
        DlStates downloadInfoDlStates;
        String downloadInfoSlogan;
        List<Category> downloadInfoReferenceCategory;
        String downloadInfoName;
        String downloadInfoIcon;
        boolean noCategories;
        String downloadInfoRecommendThumb;

        // 0xfff3 holds every low bit but 0x4 and 0x8; when only the listener changed, the else
        // branch resets the locals and no getter runs.
        if ((dirtyFlags & 0xfff3L) != 0L) {
            // The four download-state values are read together because the button adapter takes
            // them in one call; with no record they fall back to 0, false and null.
            if ((dirtyFlags & 0xf802L) != 0L && downloadInfo != null) {
                downloadInfoIsInstalled = downloadInfo.isInstalled();
                currentOffset = downloadInfo.getCurrentOffset();
                downloadInfoDlStates = downloadInfo.getDlStates();
                downloadInfoIsUpdate = downloadInfo.isUpdate();
            } else {
                currentOffset = 0L;
                downloadInfoIsInstalled = false;
                downloadInfoDlStates = null;
                downloadInfoIsUpdate = false;
            }
            hasGifts = (dirtyFlags & 0x8082L) != 0L
                    && (downloadInfo != null ? downloadInfo.getGiftNum() : 0) > 0;
            if ((dirtyFlags & 0x8202L) != 0L) {
                downloadInfoReferenceCategory = downloadInfo != null ? downloadInfo.getReferenceCategory() : null;
                // A null or empty list gives count 0, so noCategories is true and hasCategories
                // false; with 3 categories it is the reverse. The two flags go to nameView and
                // descView below.
                int categoryCount = downloadInfoReferenceCategory != null ? downloadInfoReferenceCategory.size() : 0;
                noCategories = categoryCount == 0;
                hasCategories = categoryCount > 0;
            } else {
                downloadInfoReferenceCategory = null;
                hasCategories = false;
                noCategories = false;
            }
            if ((dirtyFlags & 0x8013L) != 0L) {
                GameCategory version = downloadInfo != null ? downloadInfo.getVersion() : null;
                // The version is registered in slot 0 on each pass, so observation follows
                // whichever version object the record currently returns and its changes reach
                // onVersionChanged.
                updateRegistration(0, version);
                // A null version is treated as id 0, so versionIdIsOne is true only when a version
                // with id 1 is present.
                if ((version != null ? version.getId() : 0) == 1) {
                    versionIdIsOne = true;
                }
            }
            downloadInfoIcon = (dirtyFlags & 0x8042L) != 0L && downloadInfo != null ? downloadInfo.getIcon() : null;
            // For example, property 137 sets 0x20 only. That passes 0xfff3 and 0x8022 but not
            // 0x8042, 0x8102 or 0x8402, so only getRecommendThumb is read and only iconImage is
            // reloaded.
            downloadInfoRecommendThumb = (dirtyFlags & 0x8022L) != 0L && downloadInfo != null ? downloadInfo.getRecommendThumb() : null;
            downloadInfoName = (dirtyFlags & 0x8102L) != 0L && downloadInfo != null ? downloadInfo.getName() : null;
            downloadInfoSlogan = (dirtyFlags & 0x8402L) != 0L && downloadInfo != null ? downloadInfo.getSlogan() : null;
        } else {
            currentOffset = 0L;
            versionIdIsOne = false;
            downloadInfoSlogan = null;
            downloadInfoReferenceCategory = null;
            downloadInfoName = null;
            downloadInfoIcon = null;
            downloadInfoRecommendThumb = null;
            hasGifts = false;
            hasCategories = false;
            noCategories = false;
            downloadInfoIsInstalled = false;
            downloadInfoIsUpdate = false;
            downloadInfoDlStates = null;
        }
        // Only bits 0x4 and 0x8000 reach this step, so replacing the record leaves the existing
        // listeners in place.
        if ((dirtyFlags & 0x8004L) != 0L) {
            this.downloadButton.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.updateImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xf802L) != 0L) {
            // Record replacement or any of the state bits 0x800 to 0x4000 rebinds the button with
            // all four state values at once, so the adapter sees values read in the same pass.
            DataBindingAdapters.bindDownloadState(this.downloadButton, downloadInfo, downloadInfoDlStates, currentOffset, downloadInfoIsInstalled, downloadInfoIsUpdate);
        }
        if ((dirtyFlags & 0x8022L) != 0L) {
            DataBindingAdapters.loadImage(this.iconImage, downloadInfoRecommendThumb);
        }
        if ((dirtyFlags & 0x8013L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(this.badgeImage, versionIdIsOne);
        }
        if ((dirtyFlags & 0x8082L) != 0L) {
            DataBindingAdapters.setVisibleOrInvisible(this.tagImage, hasGifts);
        }
        if ((dirtyFlags & 0x8042L) != 0L) {
            DataBindingAdapters.loadImage(this.updateImage, downloadInfoIcon);
        }
        if ((dirtyFlags & 0x8202L) != 0L) {
            DataBindingAdapters.bindCategoryNames(this.nameView, downloadInfoReferenceCategory);
            DataBindingAdapters.setVisibleOrGone(this.nameView, hasCategories);
            DataBindingAdapters.setVisibleOrGone(this.descView, noCategories);
        }
        if ((dirtyFlags & 0x8102L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeView, downloadInfoName);
        }
        if ((dirtyFlags & 0x8402L) != 0L) {
            TextViewBindingAdapter.setText(this.descView, downloadInfoSlogan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
