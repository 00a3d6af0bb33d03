/*
 * Renders a download item and a click listener into a download-management row. It uses the same
 * dirty-bit scheme as the plain row: setVariable and the slot callbacks set bits, and
 * executeBindings snapshots and clears them and rebinds only the matching views. mDirtyFlags is
 * shared by all paths and guarded by synchronizing on the binding. This row shows the raw version
 * name in its own text view, hidden only when null, and puts the formatted size into tvSize.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

public final class DownloadManageItemBinding extends AbstractDownloadManageItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Three views are looked up by id: the tag row at 9, the delete icon at 10 and the percent
    // text at 11. Indices 0 to 8 come from the mapped view tree.
    sViewsWithIds.put(R.id.layTags, 9);
    sViewsWithIds.put(R.id.btDelete, 10);
    sViewsWithIds.put(R.id.tvPercent, 11);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final android.widget.TextView mboundView5;

  private final android.widget.TextView mboundView6;

  /**
   * Every bit is set at first, but the constructor's invalidateAll call resets this to 0x4000.
   */
  private long mDirtyFlags = -1L;

  public DownloadManageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Needs 12 slots, indices 0 to 11, to cover the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DownloadManageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor. For example, index 10 becomes ivDelete, 11
    // tvPercent and 7 tvSize.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[10]
        , (com.galtavex.box.sight.DownloadButton) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        );
    // Clears mapped view tags, then ties the root to this binding and queues a full first pass.
    this.btDownload.setTag(null);
    this.ivGift.setTag(null);
    this.ivIcon.setTag(null);
    this.tvTags.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvName.setTag(null);
    this.tvSize.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x4000 sits in every mask of executeBindings, so the next pass redraws
        // every bound view.
        mDirtyFlags = 0x4000L;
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
    // Id 116 is the click listener. Bit 0x4 alone means only the button's listener is reattached.
    if (116 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(116);
      super.requestRebind();
    }
    else if (190 == variableId) {
      com.galtavex.box.data.download.DlApk downloadItem = (com.galtavex.box.data.download.DlApk) variable;
      // Points slot 1 at the new item so its property changes reach onDownloadChanged. Bit 0x2
      // redraws every item-derived view.
      updateRegistration(1, downloadItem);
      this.mDownloadItem = downloadItem;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVersionChanged(fieldId);
      case 1 :
        return onDownloadChanged(fieldId);
    }
    return false;
  }
  /**
   * Slot-0 callbacks: id 0 sets 0x1 and id 113 sets 0x8, and both land in the category mask
   * 0x400b.
   */
  private boolean onVersionChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  // Each property id of the download item marks the dirty bit of the bindings reading it
  private boolean onDownloadChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 82) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 138) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 185) {
      // Id 185 shares bit 0x1 with a category change, so the item switching categories
      // re-registers slot 0 and refreshes the category text.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 187) {
      // Here 187 sets 0x100 and 157 sets 0x200. They feed mask 0x4102 (version name) and mask
      // 0x4202 (size) respectively.
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 157) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 35) {
      // Ids 35, 46, 87 and 180 set 0x400 to 0x2000. Together with 0x2 and 0x4000 these make mask
      // 0x7c02 for the download button state.
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 46) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 87) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 180) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock lets a change during the pass set new bits
      // for a later rebind instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    com.galtavex.box.data.download.DlApk downloadItem = mDownloadItem;
    boolean downloadItemInstalled = false;
    long downloadItemCurrentOffset = 0;
    com.galtavex.box.data.download.DlStates downloadItemDlStates = null;
    boolean downloadItemUpdate = false;
    boolean tvTagsRecommend_tagNotEmpty = false;
    boolean versionCategoryNameNotEmpty = false;
    boolean downloadItemVersionNameNotNull = false;
    boolean giftNumDownloadItemGiftNum0 = false;
    java.lang.String mboundView5SizeFormatSizeDownloadItemSize = null;
    java.lang.String versionCategoryName = null;
    java.lang.String downloadItemName = null;
    java.lang.String tvTagsRecommend_tag = null;
    java.lang.String downloadItemVersionName = null;
    java.lang.String downloadItemIcon = null;

    // 0x7ffb is all bits but 0x4, so a change to only the listener reads nothing from the item.
    if ((dirtyFlags & 0x7ffbL) != 0) {
        if ((dirtyFlags & 0x4042L) != 0) {
                if (downloadItem != null) {
                    tvTagsRecommend_tag = downloadItem.getRecommend_tag();
                }
                // A null item or an empty tag hides the tag text as gone.
                tvTagsRecommend_tagNotEmpty = !android.text.TextUtils.isEmpty(tvTagsRecommend_tag);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
                if (downloadItem != null) {
                    downloadItemVersionName = downloadItem.getVersionName();
                }
                // Only null hides the version text. An empty but non-null name keeps the view
                // visible, unlike the tag and category texts, which use isEmpty.
                downloadItemVersionNameNotNull = downloadItemVersionName != null;
        }
        // With no item, these keep their defaults (null state, offset 0, false flags), and the
        // defaults are still passed to the button.
        if ((dirtyFlags & 0x7c02L) != 0 && downloadItem != null) {
                downloadItemInstalled = downloadItem.isInstalled();
                downloadItemCurrentOffset = downloadItem.getCurrentOffset();
                downloadItemDlStates = downloadItem.getDlStates();
                downloadItemUpdate = downloadItem.isUpdate();
        }
        if ((dirtyFlags & 0x4022L) != 0) {
                // A gift count of 0 or less, including the 0 used for a null item, hides the gift
                // icon as invisible, which keeps its layout space.
                giftNumDownloadItemGiftNum0 = (downloadItem != null ? downloadItem.getGiftNum() : 0) > 0;
        }
        if ((dirtyFlags & 0x400bL) != 0) {
                com.galtavex.box.data.model.GameCategory versionGameCategory = null;
                if (downloadItem != null) {
                    versionGameCategory = downloadItem.getVersion();
                }
                // Re-registers slot 0 on the item's current category, or none, so only changes on
                // that category reach onVersionChanged.
                updateRegistration(0, versionGameCategory);
                if (versionGameCategory != null) {
                    versionCategoryName = versionGameCategory.getName();
                }
                versionCategoryNameNotEmpty = !android.text.TextUtils.isEmpty(versionCategoryName);
        }
        if ((dirtyFlags & 0x4012L) != 0 && downloadItem != null) {
                downloadItemIcon = downloadItem.getIcon();
        }
        if ((dirtyFlags & 0x4202L) != 0) {
                // A null item is formatted as size 0.
                mboundView5SizeFormatSizeDownloadItemSize = com.peldevia.common.util.FileUtils.formatSize(downloadItem != null ? downloadItem.getSize() : 0);
        }
        if ((dirtyFlags & 0x4082L) != 0 && downloadItem != null) {
                downloadItemName = downloadItem.getName();
        }
    }
    if ((dirtyFlags & 0x4004L) != 0) {
        this.btDownload.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x7c02L) != 0) {
        com.galtavex.box.utils.DataBindingAdapters.bindDownloadState(this.btDownload, downloadItem, downloadItemDlStates, downloadItemCurrentOffset, downloadItemInstalled, downloadItemUpdate);
    }
    if ((dirtyFlags & 0x4022L) != 0) {
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.ivGift, giftNumDownloadItemGiftNum0);
    }
    if ((dirtyFlags & 0x4012L) != 0) {
        com.galtavex.box.utils.DataBindingAdapters.loadImage(this.ivIcon, downloadItemIcon);
    }
    if ((dirtyFlags & 0x4042L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTags, tvTagsRecommend_tag);
        // Text goes in before visibility, so an empty tag ends up gone.
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.tvTags, tvTagsRecommend_tagNotEmpty);
    }
    if ((dirtyFlags & 0x400bL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, versionCategoryName);
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView5, versionCategoryNameNotEmpty);
    }
    if ((dirtyFlags & 0x4102L) != 0) {
        // Shows the version name with no label, unlike the plain row's prefixed version text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, downloadItemVersionName);
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView6, downloadItemVersionNameNotNull);
    }
    if ((dirtyFlags & 0x4082L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, downloadItemName);
    }
    if ((dirtyFlags & 0x4202L) != 0) {
        // The formatted size always goes to tvSize, with no visibility rule.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, mboundView5SizeFormatSizeDownloadItemSize);
    }
  }
}
