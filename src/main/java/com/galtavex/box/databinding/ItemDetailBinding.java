/*
 * Binds a detailed app row from a download item, using the same dirty-bit scheme as the card
 * binding but with two observed objects: the item in slot 1 and the first entry of its direct
 * category list in slot 0. Setters and property notifications set bits, and executeBindings reads
 * the bits once, fetches only the values whose bits are set, and writes only the affected views.
 * Several views depend on two properties at once. For these, the pass sets extra high bits that
 * record which way a condition went, and later steps use those bits to re-read values the first
 * phase skipped.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Category;

import java.util.List;

public final class ItemDetailBinding extends ItemAppStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids mark views that have no binding expression; mapBindings places them in slots
        // 20 to 24 of the 25-slot array so they can be handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTagsBt, 20);
        sViewsWithIds.put(R.id.layTimesTypeSingleShouYou, 21);
        sViewsWithIds.put(R.id.layTimesSizeApp, 22);
        sViewsWithIds.put(R.id.barrierDlBtn, 23);
        sViewsWithIds.put(R.id.barrierCenterBtn, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView sizeDividerText;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton directCategoryButton;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton rechargeRatioButton;

    public ItemDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 19 come from binding tags in the layout, and slots 0, 6, 8 and 13 are held in
        // this class's own fields.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (com.galtavex.box.sight.DownloadButton) bindings[16]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings matched on; the views found by id in
        // slots 20 to 24 are left as they are.
        this.downloadButton.setTag(null);
        this.rebateButton.setTag(null);
        this.groupCategoryOne.setTag(null);
        this.groupCategoryFour.setTag(null);
        this.groupCategoryTwoOrThree.setTag(null);
        this.giftImage.setTag(null);
        this.iconImage.setTag(null);
        this.recommendTagText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeDividerText = (android.widget.TextView) bindings[13];
        this.sizeDividerText.setTag(null);
        this.directCategoryButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.directCategoryButton.setTag(null);
        this.rechargeRatioButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.rechargeRatioButton.setTag(null);
        this.sloganText.setTag(null);
        this.discountText.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.downloadingNumText.setTag(null);
        this.downloadingNumSubText.setTag(null);
        this.referenceDividerText.setTag(null);
        this.referenceCategoryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Low bits: 0x1 and 0x8 belong to the first direct category, 0x2 means the item was replaced
     * or changed as a whole, 0x4 is the click listener, 0x10 to 0x100000 are one per item
     * property, and 0x200000 is full invalidation. Bits 0x400000 to 0x20000000 are only ever set
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2097152 is 0x200000, which is present in every mask tested against the stored
                // bits, so each view is rewritten.
                dirtyFlags = 2097152L;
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
        // Both known ids delegate to the typed setters below; any other id returns false.
        if (116 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (190 == variableId) {
            setDownloadItem((com.galtavex.box.data.download.DlApk) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setDownloadItem(@Nullable com.galtavex.box.data.download.DlApk DownloadItem) {
        // Observes the new item in slot 1 in place of any previous one. Because 0x2 is in every
        // item mask, replacing the item, even with null, refreshes all item-driven views.
        updateRegistration(1, DownloadItem);
        this.downloadItem = DownloadItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDirectCategoryChanged(fieldId);
            case 1 :
                return onDownloadItemChanged(fieldId);
        }
        return false;
    }
    // maps field ids of the first direct category to dirty bits
    private boolean onDirectCategoryChanged(int fieldId) {
        // A whole-object change sets 0x1 and field 113 sets 0x8; both feed only the direct
        // category button text, through mask 0x20040b.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // maps field ids of the download item to dirty bits
    private boolean onDownloadItemChanged(int fieldId) {
        // Each id maps to one bit, and the mask checks in executeBindings decide which views that
        // bit touches. For example, 0x8000 feeds the size text and the size divider, while 0x2000
        // feeds both downloading counts and both dividers.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock; the local copy then gains branch bits
        // during this pass without touching the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.galtavex.box.data.download.DlApk downloadItem = this.downloadItem;
        int categoryId = 0;
        boolean downloadItemUpdate;
        boolean downloadItemInstalled;
        boolean isCategoryTwo;
        java.lang.String rechargeRatioText;
        boolean rechargeRatioVisible;
        java.lang.String itemName;
        java.lang.String itemSlogan;
        java.lang.String itemRecommend_tag;
        boolean recommendTagVisible;
        boolean isCategoryFour;
        java.lang.String itemIcon;
        boolean rebateVisible;
        long currentOffset;
        boolean giftVisible;
        com.galtavex.box.data.download.DlStates itemDlStates;
        boolean isCategoryOne;
        boolean hasReferenceCategory;
        int rechargeDiscount;
        int itemSize;
        boolean hasDirectCategory;
        java.lang.String directCategoryName;
        List<Category> referenceCategory;
        int downloadingNum;
        boolean hasDownloading;
        // 0x3ffffb covers every stored bit except the listener's 0x4.
        if ((dirtyFlags & 0x3ffffbL) != 0) {
            giftVisible = (dirtyFlags & 0x200022L) != 0 && (downloadItem != null ? downloadItem.getGiftNum() : 0) > 0;
            // Reference categories are read when their own bit 0x4000, the downloading bit 0x2000
            // or 0x2 is set, because the reference divider needs both values. The outcome is
            // recorded as 0x2000000 for a non-empty list and 0x1000000 for a null or empty one.
            long referenceFlags = dirtyFlags & 0x206002L;
            if (referenceFlags != 0) {
                if (downloadItem != null) {
                    referenceCategory = downloadItem.getReferenceCategory();
                } else {
                    referenceCategory = null;
                }
                hasReferenceCategory = (referenceCategory != null ? referenceCategory.size() : 0) > 0;
                if (referenceFlags != 0) {
                    if (hasReferenceCategory) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                referenceCategory = null;
                hasReferenceCategory = false;
            }
            // The downloading count follows the same pattern, because the size divider needs it
            // together with the size: 0x8000000 records a positive count and 0x4000000 a count of
            // zero or less.
            long downloadingFlags = dirtyFlags & 0x20a002L;
            if (downloadingFlags != 0) {
                if (downloadItem != null) {
                    downloadingNum = downloadItem.getDownloadingNum();
                } else {
                    downloadingNum = 0;
                }
                hasDownloading = downloadingNum > 0;
                if (downloadingFlags != 0) {
                    if (hasDownloading) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                downloadingNum = 0;
                hasDownloading = false;
            }
            // The four values passed to bindDownloadState are read together whenever 0x2 or any of
            // bits 0x20000 to 0x100000 is set.
            if ((dirtyFlags & 0x3e0002L) != 0 && downloadItem != null) {
                currentOffset = downloadItem.getCurrentOffset();
                downloadItemUpdate = downloadItem.isUpdate();
                downloadItemInstalled = downloadItem.isInstalled();
                itemDlStates = downloadItem.getDlStates();
            } else {
                currentOffset = 0L;
                downloadItemUpdate = false;
                downloadItemInstalled = false;
                itemDlStates = null;
            }
            // The list is fetched when the list bit 0x400, a category bit 0x1 or 0x8, or 0x2 is
            // set, but hasDirectCategory is only evaluated under 0x200402.
            if ((dirtyFlags & 0x20040bL) != 0) {
                List<Category> directCategory;
                if (downloadItem != null) {
                    directCategory = downloadItem.getDirectCategory();
                } else {
                    directCategory = null;
                }
                hasDirectCategory = (dirtyFlags & 0x200402L) != 0 && (directCategory != null ? directCategory.size() : 0) > 0;
                Category firstDirectCategory;
                if (directCategory != null) {
                    // getFromList returns null when index 0 is past the end, so an empty list
                    // gives a null category and a null button text.
                    firstDirectCategory = getFromList(directCategory, 0);
                } else {
                    firstDirectCategory = null;
                }
                // Re-registering here moves the slot 0 observer to whichever category is currently
                // first, or clears it for null, so that category's own notifications keep reaching
                // onDirectCategoryChanged.
                updateRegistration(0, firstDirectCategory);
                directCategoryName = firstDirectCategory != null ? firstDirectCategory.getName() : null;
            } else {
                directCategoryName = null;
                hasDirectCategory = false;
            }
            if ((dirtyFlags & 0x210002L) != 0 && downloadItem != null) {
                itemSlogan = downloadItem.getSlogan();
            } else {
                itemSlogan = null;
            }
            if ((dirtyFlags & 0x200042L) != 0) {
                if (downloadItem != null) {
                    itemRecommend_tag = downloadItem.getRecommend_tag();
                } else {
                    itemRecommend_tag = null;
                }
                recommendTagVisible = !TextUtils.isEmpty(itemRecommend_tag);
            } else {
                itemRecommend_tag = null;
                recommendTagVisible = false;
            }
            // categoryId is read when bit 0x100 or 0x200 is set. Whether it equals 2 is recorded
            // as 0x20000000 or 0x10000000 for the later two-or-three test, and the category one
            // and four flags are derived only under 0x200202, the mask of the group views.
            long categoryDirty = dirtyFlags & 0x200302L;
            if (categoryDirty != 0) {
                if (downloadItem != null) {
                    categoryId = downloadItem.getCategoryId();
                }
                isCategoryTwo = categoryId == 2;
                if (categoryDirty != 0) {
                    if (isCategoryTwo) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x200202L) != 0) {
                    isCategoryFour = categoryId == 4;
                    isCategoryOne = categoryId == 1;
                } else {
                    isCategoryOne = false;
                    isCategoryFour = false;
                }
            } else {
                isCategoryOne = false;
                categoryId = 0;
                isCategoryFour = false;
                isCategoryTwo = false;
            }
            // The rebate button shows only for the exact value 1; a null item counts as 0.
            rebateVisible = (dirtyFlags & 0x200802L) != 0 && (downloadItem != null ? downloadItem.getIsRebate() : 0) == 1;
            if ((dirtyFlags & 0x200102L) != 0 && downloadItem != null) {
                rechargeDiscount = downloadItem.getRechargeDiscount();
            } else {
                rechargeDiscount = 0;
            }
            if ((dirtyFlags & 0x200012L) != 0 && downloadItem != null) {
                itemIcon = downloadItem.getIcon();
            } else {
                itemIcon = null;
            }
            if ((dirtyFlags & 0x208002L) != 0 && downloadItem != null) {
                itemSize = downloadItem.getSize();
            } else {
                itemSize = 0;
            }
            if ((dirtyFlags & 0x201002L) != 0) {
                int rechargeRatio;
                if (downloadItem != null) {
                    rechargeRatio = downloadItem.getRechargeRatio();
                } else {
                    rechargeRatio = 0;
                }
                // Example: a ratio of 10 gives the fixed prefix with 10 appended. The text is
                // built even for 0, but the button is visible only for ratios above zero.
                rechargeRatioText = "\u51451:".concat(String.valueOf(rechargeRatio));
                rechargeRatioVisible = rechargeRatio > 0;
            } else {
                rechargeRatioText = null;
                rechargeRatioVisible = false;
            }
            if ((dirtyFlags & 0x200082L) != 0 && downloadItem != null) {
                itemName = downloadItem.getName();
            } else {
                itemName = null;
            }
        } else {
            currentOffset = 0L;
            categoryId = 0;
            hasDirectCategory = false;
            itemDlStates = null;
            directCategoryName = null;
            referenceCategory = null;
            isCategoryOne = false;
            rebateVisible = false;
            hasReferenceCategory = false;
            rechargeDiscount = 0;
            giftVisible = false;
            downloadingNum = 0;
            hasDownloading = false;
            downloadItemUpdate = false;
            downloadItemInstalled = false;
            itemSize = 0;
            isCategoryTwo = false;
            rechargeRatioText = null;
            rechargeRatioVisible = false;
            itemName = null;
            itemSlogan = null;
            itemRecommend_tag = null;
            recommendTagVisible = false;
            isCategoryFour = false;
            itemIcon = null;
        }
        // the reference divider reads downloadingNum only when reference categories exist
        if ((dirtyFlags & 0x2000000L) != 0) {
            // This read is needed when only the reference bit 0x4000 changed, because the first
            // phase then skipped the count and left it at 0. Example: with only 0x4000 set, a list
            // of two and a count of 3, hasDownloading becomes true and the reference divider
            // shows.
            if (downloadItem != null) {
                downloadingNum = downloadItem.getDownloadingNum();
            }
            hasDownloading = downloadingNum > 0;
            // The branch bits are marked again only when the downloading mask was already live, so
            // a change to the reference list alone does not trigger the size re-read below.
            if ((dirtyFlags & 0x20a002L) != 0) {
                if (hasDownloading) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        boolean isCategoryTwoOrThree;
        // The two-or-three test takes two steps: category 3 is caught here through the not-two bit
        // 0x10000000, and category 2 through isCategoryTwo below. The result is recorded as
        // 0x800000 or 0x400000.
        if ((dirtyFlags & 0x10000000L) != 0 && categoryId == 3) {
            isCategoryTwoOrThree = true;
        } else {
            isCategoryTwoOrThree = false;
        }
        boolean referenceDividerVisible;
        // The reference divider shows only when the item has reference categories and a positive
        // downloading count.
        if ((dirtyFlags & 0x206002L) != 0 && hasReferenceCategory) {
            referenceDividerVisible = hasDownloading;
        } else {
            referenceDividerVisible = false;
        }
        long categoryFlags = dirtyFlags & 0x200302L;
        if (categoryFlags != 0) {
            if (isCategoryTwo) {
                isCategoryTwoOrThree = true;
            }
            if (categoryFlags != 0) {
                if (isCategoryTwoOrThree) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        } else {
            isCategoryTwoOrThree = false;
        }
        boolean discountVisible;
        // For category 2 or 3 the discount is read again, because the first phase fetched it only
        // under 0x200102 and it would still be 0 when only the category bit 0x200 is set. Example:
        // category 3, a discount of 5 and bit 0x200 alone give discountVisible true.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (downloadItem != null) {
                rechargeDiscount = downloadItem.getRechargeDiscount();
            }
            discountVisible = rechargeDiscount > 0;
        } else {
            discountVisible = false;
        }
        boolean hasSize;
        // The size follows the same pattern: a positive downloading count triggers a fresh read,
        // since a change on bit 0x2000 alone skips the first-phase size read.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (downloadItem != null) {
                itemSize = downloadItem.getSize();
            }
            hasSize = itemSize > 0;
        } else {
            hasSize = false;
        }
        long discountFlags = dirtyFlags & 0x200302L;
        // This override hides the discount text for any category other than 2 or 3.
        if (discountFlags == 0 || !isCategoryTwoOrThree) {
            discountVisible = false;
        }
        long sizeDividerFlags = dirtyFlags & 0x20a002L;
        boolean sizeDividerVisible;
        if (sizeDividerFlags != 0) {
            // The size divider needs both a positive downloading count and a positive size.
            sizeDividerVisible = !hasDownloading ? false : hasSize;
        } else {
            sizeDividerVisible = false;
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.downloadButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3e0002L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindDownloadState(this.downloadButton, downloadItem, itemDlStates, currentOffset, downloadItemInstalled, downloadItemUpdate);
        }
        if ((dirtyFlags & 0x200802L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone((View) this.rebateButton, rebateVisible);
        }
        // The three group views follow category bit 0x200: exactly one of them is visible for
        // categories 1 to 4, and none for any other id.
        if ((dirtyFlags & 0x200202L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.groupCategoryOne, isCategoryOne);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.groupCategoryFour, isCategoryFour);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.groupCategoryTwoOrThree, isCategoryTwoOrThree);
        }
        if ((dirtyFlags & 0x200022L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.giftImage, giftVisible);
        }
        if ((dirtyFlags & 0x200012L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.iconImage, itemIcon);
        }
        if ((dirtyFlags & 0x200042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendTagText, itemRecommend_tag);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.recommendTagText, recommendTagVisible);
        }
        if (sizeDividerFlags != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.sizeDividerText, sizeDividerVisible);
        }
        // The text and the visibility of the direct category button use different masks, so a
        // change on the category object itself (0x1 or 0x8) updates only the text.
        if ((dirtyFlags & 0x20040bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directCategoryButton, directCategoryName);
        }
        if ((dirtyFlags & 0x200402L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone((View) this.directCategoryButton, hasDirectCategory);
        }
        if ((dirtyFlags & 0x201002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeRatioButton, rechargeRatioText);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone((View) this.rechargeRatioButton, rechargeRatioVisible);
        }
        if ((dirtyFlags & 0x210002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sloganText, itemSlogan);
        }
        if ((dirtyFlags & 0x200102L) != 0) {
            // The discount text is rewritten under 0x200102 but its visibility is set under
            // 0x200302, so a category change alone can show or hide it without rewriting the text.
            com.galtavex.box.utils.DataBindingAdapters.bindRechargeDiscount(this.discountText, rechargeDiscount);
        }
        if (discountFlags != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.discountText, discountVisible);
        }
        if ((dirtyFlags & 0x200082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x208002L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindSizeText(this.sizeText, itemSize, null);
        }
        if ((dirtyFlags & 0x202002L) != 0) {
            // Both count views get the same value and the same visibility, and both are hidden
            // when the count is zero or less.
            com.galtavex.box.utils.DataBindingAdapters.bindDownloadCount(this.downloadingNumText, downloadingNum);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.downloadingNumText, hasDownloading);
            com.galtavex.box.utils.DataBindingAdapters.bindDownloadCount(this.downloadingNumSubText, downloadingNum);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.downloadingNumSubText, hasDownloading);
        }
        if ((dirtyFlags & 0x206002L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.referenceDividerText, referenceDividerVisible);
        }
        if ((dirtyFlags & 0x204002L) != 0) {
            // The reference list text is rebuilt on 0x4000, and its visibility follows the same
            // non-empty test the divider uses.
            com.galtavex.box.utils.DataBindingAdapters.bindCategoryNames(this.referenceCategoryText, referenceCategory);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.referenceCategoryText, hasReferenceCategory);
        }
    }
}
