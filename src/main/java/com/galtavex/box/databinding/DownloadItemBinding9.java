/*
 * Binds a DlApk download entry and a click listener onto an app item row. This covers the icon,
 * name, size, slogan, badge, category and version buttons, the rebate and recharge buttons, and
 * the download button's state. Setting either variable, or a change reported by the DlApk, its
 * version or its first reference category, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, then reads and writes only the values whose masks
 * those bits touch. Bit 0x80000 from invalidateAll lies in every mask, so the first pass is full.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.view.View;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.GameCategory;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class DownloadItemBinding9 extends AppItemBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layTags is looked up by id and placed at index 11; it is the one base view whose tag is
        // not cleared below.
        sViewsWithIds.put(R.id.layTags, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton versionButton;
    @androidx.annotation.NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton rebateButton;
    @androidx.annotation.NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton rechargeButton;

    // 绑定布局
    public DownloadItemBinding9(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            // 0 downloadButton
            (com.galtavex.box.sight.DownloadButton) bindings[10]
            // 1 cover
            , (android.widget.ImageView) bindings[2]
            // 2 avatar
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            // 3 badgeText
            , (android.widget.TextView) bindings[3]
            // 4 layTags
            , (android.widget.LinearLayout) bindings[11]
            // 5 actionText
            , (android.widget.TextView) bindings[9]
            // 6 categoryText
            , (android.widget.TextView) bindings[4]
            // 7 nameText
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the mapped views are cleared, and setRootTag then tags the root with this
        // binding.
        this.downloadButton.setTag(null);
        this.cover.setTag(null);
        this.avatar.setTag(null);
        this.badgeText.setTag(null);
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.versionButton.setTag(null);
        this.rebateButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.rebateButton.setTag(null);
        this.rechargeButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.rechargeButton.setTag(null);
        this.actionText.setTag(null);
        this.categoryText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x80000 is set, and every view mask in executeBindings includes it.
                mDirtyFlags = 0x80000L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 116 is the click listener (bit 0x8) and 190 is the DlApk (bit 0x4); any other
        // id returns false.
        if (116 == variableId) {
            mClickListener = (android.view.View.OnClickListener) variable;
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (190 == variableId) {
            DlApk downloadApp = (DlApk) variable;
            // Slot 2 listens to the DlApk, so its property changes arrive at onChangeDownloadInfo.
            updateRegistration(2, downloadApp);
            mDownloadApp = downloadApp;
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        // Slots: 0 is the version object, 1 the first reference category and 2 the DlApk.
        switch (localFieldId) {
            case 0 :
                return onChangeVersion(fieldId);
            case 1 :
                return onChangeCategory(fieldId);
            case 2 :
                return onChangeDownloadInfo(fieldId);
        }
        return false;
    }
    private boolean onChangeVersion(int fieldId) {
        // fieldId 0 is a whole-object change and sets bit 0x1. fieldId 113 sets the separate bit
        // 0x10, which the version visibility mask 0x80015 includes but no other view mask does.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategory(int fieldId) {
        // For the category, fieldId 113 sets 0x20, which only the category text mask 0x80426
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadInfo(int fieldId) {
        // fieldId 0 sets 0x4, which is in every mask except the click listener's. Each other field
        // id maps to the bit of one view group: 82 is the icon, 75 the gift cover, 138 the badge,
        // 113 the name, 139 the category, 97 rebate, 135 recharge, 157 size, 158 slogan, and 35,
        // 46, 87 and 180 the download state. fieldId 185 reuses the version bit 0x1, so it
        // refreshes the version visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so bits raised while views are being
            // written start a new pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String downloadInfoRecommend_tag = null;
        java.lang.String downloadInfoIcon = null;
        int downloadInfoSize = 0;
        long downloadInfoCurrentOffset = 0;
        DlStates downloadInfoDlStates = null;
        boolean downloadInfoInstalled = false;
        boolean downloadInfoUpdate = false;
        boolean giftNumGetGT0 = false;
        boolean recommendTagNotEmpty = false;
        boolean versionNameNotEmpty = false;
        boolean downloadInfoIsRebate = false;
        boolean rechargeRatioGT0 = false;
        java.lang.String ratioCO1DownloadInfoRechargeRatio = null;
        java.lang.String downloadInfoName = null;
        java.lang.String downloadInfoSlogan = null;
        java.lang.String categoryName = null;

        android.view.View.OnClickListener clickListener = mClickListener;
        DlApk downloadApp = mDownloadApp;

        // 0xffff7 is every bit except the listener's 0x8. For example, setting only the click
        // listener gives 0x8, which skips all DlApk reads and runs just the setOnClickListener
        // block.
        if (((dirtyFlags & 0xffff7L) != 0)) {
            if ((dirtyFlags & 0x80104L) != 0) {
                if (downloadApp != null) {
                    downloadInfoRecommend_tag = downloadApp.getRecommend_tag();
                }
                recommendTagNotEmpty = !TextUtils.isEmpty(downloadInfoRecommend_tag);
            }
            // The four download state values are read together, so a change in any of the bits
            // 0x8000 to 0x40000 rebinds the whole button state.
            if ((dirtyFlags & 0xf8004L) != 0 && downloadApp != null) {
                downloadInfoInstalled = downloadApp.isInstalled();
                downloadInfoCurrentOffset = downloadApp.getCurrentOffset();
                downloadInfoDlStates = downloadApp.getDlStates();
                downloadInfoUpdate = downloadApp.isUpdate();
            }
            // True only when the gift count is above 0; a null DlApk counts as 0.
            giftNumGetGT0 = (dirtyFlags & 0x80084L) != 0 && (downloadApp != null ? downloadApp.getGiftNum() : 0) > 0;
            if ((dirtyFlags & 0x80426L) != 0) {
                List<Category> downloadInfoReferenceCategory = null;
                if (downloadApp != null) {
                    downloadInfoReferenceCategory = downloadApp.getReferenceCategory();
                }
                // first entry of the reference categories
                Category categoryFromReferenceCategoryI0 = null;
                if (downloadInfoReferenceCategory != null) {
                    // getFromList returns null for an index outside the list, so an empty list
                    // gives a null category and a null version button text.
                    categoryFromReferenceCategoryI0 = getFromList(downloadInfoReferenceCategory, 0);
                }
                // Registering again each time keeps slot 1 on whichever category is first now, so
                // that object's changes reach onChangeCategory.
                updateRegistration(1, categoryFromReferenceCategoryI0);
                if (categoryFromReferenceCategoryI0 != null) {
                    categoryName = categoryFromReferenceCategoryI0.getName();
                }
            }
            // Only an isRebate of exactly 1 gives true; 0, 2 or a null DlApk give false.
            downloadInfoIsRebate = (dirtyFlags & 0x80804L) != 0 && (downloadApp != null ? downloadApp.getIsRebate() : 0) == 1;
            if ((dirtyFlags & 0x80015L) != 0) {
                GameCategory version = null;
                if (downloadApp != null) {
                    version = downloadApp.getVersion();
                }
                // Slot 0 follows the current version object. Visibility depends on the version
                // name being non-empty, while the button text comes from the category name.
                updateRegistration(0, version);
                versionNameNotEmpty = !TextUtils.isEmpty(version != null ? version.getName() : null);
            }
            if ((dirtyFlags & 0x80044L) != 0 && downloadApp != null) {
                downloadInfoIcon = downloadApp.getIcon();
            }
            // A null DlApk, or a mask that misses, leaves the size at 0.
            downloadInfoSize = (dirtyFlags & 0x82004L) != 0 && downloadApp != null ? downloadApp.getSize() : 0;
            if ((dirtyFlags & 0x81004L) != 0) {
                int rechargeRatio = 0;
                if (downloadApp != null) {
                    rechargeRatio = downloadApp.getRechargeRatio();
                }
                // Example: a ratio of 5 appends "5" after the fixed prefix and gives true; a ratio
                // of 0 or a null DlApk gives the prefix followed by 0, and false.
                ratioCO1DownloadInfoRechargeRatio = "\u51451:".concat(String.valueOf(rechargeRatio));
                rechargeRatioGT0 = rechargeRatio > 0;
            }
            if ((dirtyFlags & 0x80204L) != 0 && downloadApp != null) {
                downloadInfoName = downloadApp.getName();
            }
            if ((dirtyFlags & 0x84004L) != 0 && downloadApp != null) {
                downloadInfoSlogan = downloadApp.getSlogan();
            }
        }

        if ((dirtyFlags & 0x80008L) != 0) {
            // Only bit 0x8 or a full invalidate reattaches the listener; a new DlApk alone does
            // not.
            this.downloadButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xf8004L) != 0) {
            // bindDownloadState receives the DlApk itself plus the four state values read above.
            DataBindingAdapters.bindDownloadState(this.downloadButton, downloadApp, downloadInfoDlStates, downloadInfoCurrentOffset, downloadInfoInstalled, downloadInfoUpdate);
        }
        if ((dirtyFlags & 0x80084L) != 0) {
            DataBindingAdapters.setVisibleOrInvisible(this.cover, giftNumGetGT0);
        }
        if ((dirtyFlags & 0x80044L) != 0) {
            DataBindingAdapters.loadImage(this.avatar, downloadInfoIcon);
        }
        if ((dirtyFlags & 0x80104L) != 0) {
            // The badge text and its visibility share one mask, so an empty or null tag sets the
            // text and passes false together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, downloadInfoRecommend_tag);
            DataBindingAdapters.setVisibleOrGone(this.badgeText, recommendTagNotEmpty);
        }
        if ((dirtyFlags & 0x80426L) != 0) {
            // versionButton shows the first reference category's name. Below, categoryText
            // receives the app name, nameText the size and actionText the slogan.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionButton, categoryName);
        }
        if ((dirtyFlags & 0x80015L) != 0) {
            DataBindingAdapters.setVisibleOrGone((View) this.versionButton, versionNameNotEmpty);
        }
        if ((dirtyFlags & 0x80804L) != 0) {
            DataBindingAdapters.setVisibleOrGone((View) this.rebateButton, downloadInfoIsRebate);
        }
        if ((dirtyFlags & 0x81004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeButton, ratioCO1DownloadInfoRechargeRatio);
            DataBindingAdapters.setVisibleOrGone((View) this.rechargeButton, rechargeRatioGT0);
        }
        if ((dirtyFlags & 0x84004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, downloadInfoSlogan);
        }
        if ((dirtyFlags & 0x80204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, downloadInfoName);
        }
        if ((dirtyFlags & 0x82004L) != 0) {
            DataBindingAdapters.bindSizeText(this.nameText, downloadInfoSize, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): category
        flag 2 (0x4L): downloadApp
        flag 3 (0x8L): clickListener
    flag mapping end*/
}
