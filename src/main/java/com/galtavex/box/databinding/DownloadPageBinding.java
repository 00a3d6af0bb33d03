/*
 * Shows the first download entry of a home block section: thumbnail, icon, name, category names,
 * size, gift and version markers, a download button driven by download state, and the block's
 * name. setVariable and the observable callbacks only OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, reads only the
 * values whose bits are set, and pushes them to the views through DataBindingAdapters. The section
 * is observed in slot 2, its first item in slot 0 and that item's version in slot 1; each data
 * pass moves the last two registrations to whatever the section then holds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.GameCategory;
import com.galtavex.box.module.main.home.BlockSection;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public final class DownloadPageBinding extends HomeBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no bound expression are found by id and placed at indices 10 to 12 of the array
    // mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vShaodow, 10);
    sViewsWithIds.put(R.id.guide, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DownloadPageBinding(DataBindingComponent bindingComponent, View root) {
    // The 13 view slots are indices 0 to 9 for the tagged bound views and 10 to 12 for the id
    // lookups, and the constructor below casts each index to its expected type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DownloadPageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (DownloadButton) bindings[9]
        , (View) bindings[11]
        , (QMUIRadiusImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (View) bindings[10]
        );
    // Clears the tags that mapBindings used to locate the bound views; setRootTag then tags the
    // root with this binding.
    this.downloadButton.setTag(null);
    this.iconView.setTag(null);
    this.badgeView.setTag(null);
    this.checkView.setTag(null);
    this.arrowView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
    this.subtitleView.setTag(null);
    this.tagView.setTag(null);
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20000 is the full-refresh bit, and every mask in executeBindings contains it, so this
      // one bit makes each view update on the next pass.
      mDirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The click listener (bit 0x8) and the timestamp (bit 0x10) are plain values with no
      // observer. The section (bit 0x4) is also registered in slot 2, so its own property changes
      // reach onChangeBlock.
      if (116 == variableId) {
        this.clickListener = (View.OnClickListener) variable;
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
      }
      else if (178 == variableId) {
        this.timestamp = (Long) variable;
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
      }
      else if (190 == variableId) {
        BlockSection block = (BlockSection) variable;
        updateRegistration(2, block);
        this.block = block;
        synchronized(this) {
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
    // Dispatches by registration slot: 0 is the current first item, 1 is its version and 2 is the
    // section.
    switch (localFieldId) {
      case 0 :
        return onChangeDownloadItem(fieldId);
      case 1 :
        return onChangeDownloadItemVersion(fieldId);
      case 2 :
        return onChangeBlock(fieldId);
    }
    return false;
  }
  /**
   * Each recognised property id of the item sets its own bit, so only the views reading that
   * property are refreshed; id 0 means the whole item changed. For example, id 157 sets 0x400,
   * which matches only the size mask 0x30405, so only tagView's size text is rebound. Unknown ids
   * return false, and no rebind is requested.
   */
  private boolean onChangeDownloadItem(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      // A new version reference sets the same bit as a change inside the version, so the version
      // registration and the badge are both redone.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    else if (fieldId == 157) {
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
  /**
   * Bit 0x2 (whole version) and 0x8000 (property id 83) fall only in mask 0x38007, so they only
   * re-evaluate badgeView.
   */
  private boolean onChangeDownloadItemVersion(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 83) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 (whole section) feeds every item-derived mask and the block-name mask 0x20004. Bit
   * 0x10000 (property id 3) appears in all item-derived masks but not in 0x20004, so it re-reads
   * the first item and leaves priceView alone.
   */
  private boolean onChangeBlock(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the bits together under the lock means a change that arrives while the
    // views are updated sets fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    long timestamp = this.timestamp;
    BlockSection block = this.block;
    long timestampFlags = 0x20010L & dirtyFlags;
    // the tag view is shown only for timestamp == 4
    boolean timestampEqFour = timestampFlags != 0L && timestamp == 4L;
    // These defaults (null, 0, false) are what the adapters receive when the section, its items
    // list or the first item is missing.
    String block0Name = null;
    int downloadItemGiftNum = 0;
    String downloadItemIcon = null;
    List<Category> downloadItemReferenceCategory = null;
    boolean countGtZero = false;
    int downloadItemSize = 0;
    String downloadItemRecommendThumb = null;
    long downloadItemCurrentOffset = 0;
    DlStates downloadItemDlStates = null;
    boolean downloadItemIsUpdate = false;
    boolean idEq1 = false;
    GameCategory downloadItemVersion = null;
    Block block0 = null;
    DlApk downloadItem = null;
    boolean countGtZero2 = false;
    String downloadItemName = null;
    List<DlApk> blockItems = null;
    boolean downloadItemIsInstalled = false;

    // 0x3ffe7 is every bit except the listener and timestamp bits, so a change to only those two
    // skips all model reads.
    if ((dirtyFlags & 0x3ffe7L) != 0) {
      if ((dirtyFlags & 0x20004L) != 0) {
        if (block != null) {
          // read block.block
          block0 = block.block;
        }
        if (block0 != null) {
          // read block.block.name
          block0Name = block0.getName();
        }
      }
      if (block != null) {
        // read block.items
        blockItems = block.items;
      }
      // getFromList returns null for an out-of-range index, so an empty items list leaves
      // downloadItem null.
      if (blockItems != null) {
        // read block.items[0]
        downloadItem = getFromList(blockItems, 0);
      }
      // Runs on every data pass and moves the slot-0 listener to the current first item, or drops
      // it when that item is null, so later property changes reach onChangeDownloadItem.
      updateRegistration(0, downloadItem);

      if ((dirtyFlags & 0x30105L) != 0) {
        if (downloadItem != null) {
          downloadItemName = downloadItem.getName();
        }
      }
      if ((dirtyFlags & 0x30205L) != 0) {
        if (downloadItem != null) {
          downloadItemReferenceCategory = downloadItem.getReferenceCategory();
        }
        // A null list counts as size 0, so nameView is hidden both when categories are missing and
        // when the list is empty.
        countGtZero2 = (downloadItemReferenceCategory != null ? downloadItemReferenceCategory.size() : 0) > 0;
      }
      if ((dirtyFlags & 0x30405L) != 0) {
        if (downloadItem != null) {
          downloadItemSize = downloadItem.getSize();
        }
      }
      if ((dirtyFlags & 0x30045L) != 0) {
        if (downloadItem != null) {
          downloadItemIcon = downloadItem.getIcon();
        }
      }
      // The four download-state values are read together because bindDownloadState takes them in
      // one call; any of bits 0x800 to 0x4000 refreshes all four.
      if ((dirtyFlags & 0x37805L) != 0) {
        if (downloadItem != null) {
          downloadItemCurrentOffset = downloadItem.getCurrentOffset();
          downloadItemDlStates = downloadItem.getDlStates();
          downloadItemIsInstalled = downloadItem.isInstalled();
          downloadItemIsUpdate = downloadItem.isUpdate();
        }
      }
      if ((dirtyFlags & 0x30025L) != 0) {
        if (downloadItem != null) {
          downloadItemRecommendThumb = downloadItem.getRecommendThumb();
        }
      }
      if ((dirtyFlags & 0x38007L) != 0) {
        if (downloadItem != null) {
          downloadItemVersion = downloadItem.getVersion();
        }
        // Moves the slot-1 listener to the current version, so changes to its id reach
        // onChangeDownloadItemVersion.
        updateRegistration(1, downloadItemVersion);
        // A missing version counts as id 0, so badgeView stays gone.
        idEq1 = (downloadItemVersion != null ? downloadItemVersion.getId() : 0) == 1;
      }
      if ((dirtyFlags & 0x30085L) != 0) {
        if (downloadItem != null) {
          downloadItemGiftNum = downloadItem.getGiftNum();
        }
        // For example, giftNum 3 passes true to setVisibleOrInvisible, while 0 or a missing item
        // passes false.
        countGtZero = downloadItemGiftNum > 0;
      }
    }

    if ((dirtyFlags & 0x20008L) != 0) {
      this.downloadButton.setOnClickListener(clickListener);
      this.iconView.setOnClickListener(clickListener);
      this.arrowView.setOnClickListener(clickListener);
      this.priceView.setOnClickListener(clickListener);
    }
    // Each mask here mirrors its read mask above, so an adapter runs only when the values it
    // receives were re-read in this pass.
    if ((dirtyFlags & 0x37805L) != 0) {
      DataBindingAdapters.bindDownloadState(this.downloadButton, downloadItem, downloadItemDlStates, downloadItemCurrentOffset, downloadItemIsInstalled, downloadItemIsUpdate);
    }
    if ((dirtyFlags & 0x30025L) != 0) {
      DataBindingAdapters.loadImage(this.iconView, downloadItemRecommendThumb);
    }
    if ((dirtyFlags & 0x38007L) != 0) {
      DataBindingAdapters.setVisibleOrGone(this.badgeView, idEq1);
    }
    if ((dirtyFlags & 0x30085L) != 0) {
      DataBindingAdapters.setVisibleOrInvisible(this.checkView, countGtZero);
    }
    if ((dirtyFlags & 0x30045L) != 0) {
      DataBindingAdapters.loadImage(this.arrowView, downloadItemIcon);
    }
    if ((dirtyFlags & 0x30205L) != 0) {
      DataBindingAdapters.bindCategoryNames(this.nameView, downloadItemReferenceCategory);
      DataBindingAdapters.setVisibleOrGone(this.nameView, countGtZero2);
    }
    if ((dirtyFlags & 0x30105L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, downloadItemName);
    }
    // tagView's text and visibility use separate masks, so a size change keeps the visibility and
    // a timestamp change keeps the text.
    if ((dirtyFlags & 0x30405L) != 0) {
      DataBindingAdapters.bindSizeText(this.tagView, downloadItemSize, null);
    }
    if (timestampFlags != 0) {
      DataBindingAdapters.setVisibleOrGone(this.tagView, timestampEqFour);
    }
    if ((dirtyFlags & 0x20004L) != 0) {
      TextViewBindingAdapter.setText(this.priceView, block0Name);
    }
  }
}
