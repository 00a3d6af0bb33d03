/*
 * Binds one DlApk record onto a list row made of a cover image, a gift icon, several text views
 * and a DownloadButton. setVariable stores the item or the click listener and registers the item
 * as observable, so item property changes come back through onFieldChange and onChangeItem, which
 * map each field id to one bit of dirtyFlags. executeBindings copies and clears those bits under
 * the lock, reads only the item getters whose bits are set, then pushes the values to views
 * through DataBindingAdapters helpers. Bit 8192 is a full refresh and is part of every view-update
 * mask.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public final class DownloadItemBinding4 extends DownloadDetailBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the barrier, at slot 8, is looked up by view id here; mapBindings fills slots 0 to 7
     * from the layout itself.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll; bits 1 to 4096 mark item or listener changes, 8192 a full refresh, and 0x4000
     * or 0x8000 are only ever added to executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.barrierCenter, 8);
    }

    public DownloadItemBinding4(DataBindingComponent component, View view) {
        // Nine slots: the root ConstraintLayout at 0, then the views passed to the base class,
        // with the barrier at 8.
        this(component, view, mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }

    private DownloadItemBinding4(DataBindingComponent component, View view, Object[] objects) {
        // The cast order must match the base constructor's parameter order; a mismatch would put a
        // view in the wrong field or throw ClassCastException.
        super(component, view, (Barrier) objects[8], (DownloadButton) objects[6], (ImageView) objects[2],
                (QMUIRadiusImageView) objects[1], (TextView) objects[5], (TextView) objects[3],
                (TextView) objects[7], (TextView) objects[4]
        );

        // Clears the tags mapBindings used to find each view.
        downloadButton.setTag(null);
        iconView.setTag(null);
        coverView.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        nameView.setTag(null);
        tagView.setTag(null);
        sizeView.setTag(null);
        categoryView.setTag(null);

        setRootTag(view);
        // Schedules the first full bind, so the row shows item data instead of layout defaults
        // once a variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit alone; every mask that updates a
            // view includes it, so all views are rewritten.
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // Only id 116 (click listener) and id 190 (the DlApk item) are accepted; any other id
        // leaves state untouched and returns false.
        if(116 == variableId) {
            super.mClickListener = (View.OnClickListener)variable;
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if(190 == variableId) {
            DlApk dlApk = (DlApk)variable;
            // Observes the new item under local field id 0, so its property notifications reach
            // onFieldChange; a null item only drops the old observer.
            updateRegistration(0, dlApk);
            super.mItem = dlApk;
            synchronized(this) {
                // Bit 1 is part of every item mask, so a new item makes every item value be read
                // again.
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // The item is the only observed object, under local id 0; changes from any other id return
        // false and cause no rebind.
        if(localFieldId == 0) {
            result = onChangeItem(fieldId);
        }
        return result;
    }

    private boolean onChangeItem(int fieldId) {
        // Field id 0 means the whole item changed and is treated like a new item; each other known
        // id sets one bit tested in executeBindings, and unknown ids return false.
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if(fieldId == 82) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if(fieldId == 75) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if(fieldId == 113) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if(fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        if(fieldId == 157) {
            synchronized(this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        if(fieldId == 139) {
            synchronized(this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        if(fieldId == 87) {
            synchronized(this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        if(fieldId == 35) {
            synchronized(this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        if(fieldId == 46) {
            synchronized(this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        if(fieldId == 180) {
            synchronized(this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        if(fieldId == 138) {
            synchronized(this) {
                dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Working on a copy lets changes that arrive during the bind set fresh bits on the field
        // and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String recommendTag = null;
        boolean tagEmpty = false;
        boolean installed = false;
        long currentOffset = 0L;
        DlStates dlStates = null;
        boolean categoryItem = false;
        boolean update = false;
        View.OnClickListener clickListener = this.mClickListener;
        DlApk item = this.mItem;

        int categoryId4 = 0;
        boolean giftNumNotNull = false;
        List referenceCategory = null;
        String icon = null;
        String name = null;

        int size = 0;
        boolean categoryItem1 = false;

        // 0x3ffd is every bit except the listener bit 2, so a listener-only change skips all item
        // reads.
        if ((dirtyFlags & 0x3ffdL) != 0L) {
            // Runs for a new item, field 138 (0x1000) or field 8 (0x20); field 8 also gates the
            // categoryId read below, which the tag's visibility depends on.
            if (((dirtyFlags & 0x3021L) != 0L)) {

                if (item != null) {
                    // read item.recommend_tag
                    recommendTag = item.getRecommend_tag();
                }


                // tagEmpty is true when the tag has text; a null or empty tag gives false.
                tagEmpty = !TextUtils.isEmpty(recommendTag);
                // Picks a branch on the local copy: 0x8000 makes the category-1 check below run,
                // 0x4000 skips it because the tag will be hidden anyway.
                if (((dirtyFlags & 0x3021L) != 0L)) {
                    if (tagEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }

            // Fields 87, 35, 46 and 180 (bits 0x100 to 0x800) each trigger reading all four
            // download values, since bindDownloadState takes them together.
            if (((dirtyFlags & 0x2f01L) != 0L)) {
                if (item != null) {
                    // read item.installed
                    installed = item.isInstalled();
                    // read item.currentOffset
                    currentOffset = item.getCurrentOffset();
                    // read item.dlStates
                    dlStates = item.getDlStates();
                    // read item.update
                    update = item.isUpdate();
                }
            }


            if (((dirtyFlags & 0x2021L) != 0L)) {

                    if (item != null) {
                        // read item.categoryId
                        categoryId4 = item.getCategoryId();
                    }


                // Category 4 makes the download button and categoryView visible and hides
                // nameView; any other id, including 0 from a null item, does the reverse.
                categoryItem = ((long) categoryId4) != 4L;
                categoryItem1 = ((long) categoryId4) == 4L;
            }

            if (((dirtyFlags & 0x2009L) != 0L)) {
                int giftNum = 0;
                if (item != null) {
                    // read item.giftNum
                    giftNum = item.getGiftNum();
                }


                // True only for a positive count; 0, a negative count or a null item gives false.
                giftNumNotNull = giftNum > 0;
            }
            if (((dirtyFlags & 0x2081L) != 0L)) {

                    if (item != null) {
                        // read item.referenceCategory
                        referenceCategory = item.getReferenceCategory();
                    }
            }
            if (((dirtyFlags & 0x2005L) != 0L)) {

                    if (item != null) {
                        // read item.icon
                        icon = item.getIcon();
                    }
            }

            if (((dirtyFlags & 0x2041L) != 0L)) {
                if (item != null) {
                    // read item.size
                    size = item.getSize();
                }
            }
            if (((dirtyFlags & 0x2011L) != 0L)) {

                    if (item != null) {
                        // read item.name
                        name = item.getName();
                    }
            }
        }

        boolean categoryItem23 = false;
        if (((dirtyFlags & 0x8000L) != 0L)) {
            // Falls back to categoryId4, which stays 0 if the item is null, before re-reading the
            // id from the item.
            int tagCategoryId = categoryId4;

            if (item != null) {

                // read item.categoryId
                tagCategoryId = item.getCategoryId();
            }


            categoryItem23 = ((long) tagCategoryId) == 1L;
        }

        boolean tagViewVisible = false;
        // Worked case: tag text with category 1 gives true, the same tag with category 4 gives
        // false, and an empty tag gives false without checking the category.
        if (((dirtyFlags & 0x3021L) != 0L)) {

            if (tagEmpty) {
                tagViewVisible = categoryItem23;
            } else {
                tagViewVisible = false;
            }
        }

        // Only the listener bit or a full refresh rewires the button's click.
        if (((dirtyFlags & 0x2002L) != 0L)) {
            downloadButton.setOnClickListener(clickListener);
        }
        if (((dirtyFlags & 0x2f01L) != 0L)) {
            DataBindingAdapters.bindDownloadState(super.downloadButton, item, dlStates,
                    currentOffset, installed, update);
        }


        if (((dirtyFlags & 0x2021L) != 0L)) {

            DataBindingAdapters.setVisibleOrGone(downloadButton, categoryItem1);
            DataBindingAdapters.setVisibleOrGone(nameView, categoryItem);
            DataBindingAdapters.setVisibleOrGone(categoryView, categoryItem1);
        }
        if (((dirtyFlags & 0x2009L) != 0L)) {

            DataBindingAdapters.setVisibleOrInvisible(iconView, giftNumNotNull);
        }
        if (((dirtyFlags & 0x2005L) != 0L)) {
            DataBindingAdapters.loadImage(coverView, icon);
        }
        if (((dirtyFlags & 0x2081L) != 0L)) {
            DataBindingAdapters.bindCategoryNames(nameView, referenceCategory);
        }
        if (((dirtyFlags & 0x2011L) != 0L)) {
            // tagView receives the item name, while sizeView below receives the recommend tag.
            TextViewBindingAdapter.setText(tagView, name);
        }
        if (((dirtyFlags & 0x3001L) != 0L)) {

            TextViewBindingAdapter.setText(sizeView, recommendTag);
        }
        if (((dirtyFlags & 0x3021L) != 0L)) {

            DataBindingAdapters.setVisibleOrInvisible(sizeView, tagViewVisible);
        }
        if (((dirtyFlags & 0x2041L) != 0L)) {
            // categoryView shows the size text, formatted by bindSizeText with a null third
            // argument.
            DataBindingAdapters.bindSizeText(categoryView, size, null);
        }
    }
}
