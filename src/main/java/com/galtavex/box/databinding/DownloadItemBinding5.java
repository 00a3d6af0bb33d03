/*
 * Renders a download item and a click listener into a plain download row. setVariable stores a
 * variable, sets its dirty bit and requests a rebind. Property callbacks from the observed item
 * (slot 1) and its version category (slot 0) set finer bits. executeBindings then snapshots and
 * clears the bits and touches only the views whose mask intersects them. mDirtyFlags is the one
 * piece of state all these paths share, and every read or write of it synchronizes on the binding.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

public final class DownloadItemBinding5 extends AbstractDownloadItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the tag row is looked up by its id, at index 9. The other mapped views fill indices 0 to
   * 8.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layTags, 9);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final android.widget.TextView mboundView5;

  private final android.widget.TextView mboundView6;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces this with the
   * single full-rebind bit 0x4000.
   */
  private long mDirtyFlags = -1L;

  public DownloadItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Maps the root's view tree into a 10-slot array, indices 0 to 9, which the private
    // constructor casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DownloadItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor. For example, index 8 becomes the download
    // button and index 7 the version text.
    super(bindingComponent, root
        , (com.galtavex.box.sight.DownloadButton) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags of the bound views now that they are mapped, then tags the root with this
    // binding and schedules a first full pass.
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
    this.tvVersion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4000 is part of every mask tested in executeBindings, so this one bit forces every
        // view to be rebound on the next pass.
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
    // Id 116 carries the click listener. Only bit 0x4 is set, so the next pass just reattaches the
    // button's listener.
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
      // Moves the slot-1 observer to the new item so that its property changes arrive in
      // onDownloadChanged. Bit 0x2 then refreshes every view derived from the item.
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
   * Slot-0 callbacks: id 0 (the whole category changed) sets 0x1 and id 113 sets 0x8. Both bits
   * feed mask 0x400b, which covers the category text.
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
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 157) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 187) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 35) {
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
      // Reading and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    com.galtavex.box.data.download.DlApk downloadItem = mDownloadItem;
    java.lang.String downloadItemRecommend_tag = null;
    boolean downloadItemRecommend_tagNotEmpty = false;
    java.lang.String tvVersionText = null;
    boolean downloadItemInstalled = false;
    long downloadItemCurrentOffset = 0;
    com.galtavex.box.data.download.DlStates downloadItemDlStates = null;
    boolean downloadItemUpdate = false;
    boolean downloadItemHasGift = false;
    java.lang.String versionCategoryName = null;
    boolean versionCategoryNameNotEmpty = false;
    java.lang.String downloadItemIcon = null;
    java.lang.String downloadItemSizeText = null;
    java.lang.String downloadItemName = null;

    // 0x7ffb is every bit except 0x4, so a listener-only change skips reading the item at all.
    if ((dirtyFlags & 0x7ffbL) != 0) {
        if ((dirtyFlags & 0x4042L) != 0) {
                if (downloadItem != null) {
                    downloadItemRecommend_tag = downloadItem.getRecommend_tag();
                }
                // A null item, or a null or empty tag, gives false, and the tag text is then set
                // to gone.
                downloadItemRecommend_tagNotEmpty = !android.text.TextUtils.isEmpty(downloadItemRecommend_tag);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
                // Puts a fixed label before the version name. String.valueOf turns a null item or
                // null name into the text "null".
                tvVersionText = "\u7248\u672c:".concat(java.lang.String.valueOf(downloadItem != null ? downloadItem.getVersionName() : null));
        }
        // With no item, the state stays null, the offset 0 and both flags false, and these
        // defaults still reach the button below.
        if ((dirtyFlags & 0x7c02L) != 0 && downloadItem != null) {
                downloadItemInstalled = downloadItem.isInstalled();
                downloadItemCurrentOffset = downloadItem.getCurrentOffset();
                downloadItemDlStates = downloadItem.getDlStates();
                downloadItemUpdate = downloadItem.isUpdate();
        }
        if ((dirtyFlags & 0x4022L) != 0) {
                // A null item counts as 0 gifts. Any count of 0 or less hides the gift icon as
                // invisible, so it still keeps its space in the layout.
                downloadItemHasGift = (downloadItem != null ? downloadItem.getGiftNum() : 0) > 0;
        }
        if ((dirtyFlags & 0x400bL) != 0) {
                com.galtavex.box.data.model.GameCategory version = null;
                if (downloadItem != null) {
                    version = downloadItem.getVersion();
                }
                // Re-registers slot 0 on whichever category the item holds now, or none, so only
                // the current category's name changes reach onVersionChanged.
                updateRegistration(0, version);
                if (version != null) {
                    versionCategoryName = version.getName();
                }
                versionCategoryNameNotEmpty = !android.text.TextUtils.isEmpty(versionCategoryName);
        }
        if ((dirtyFlags & 0x4012L) != 0 && downloadItem != null) {
                downloadItemIcon = downloadItem.getIcon();
        }
        if ((dirtyFlags & 0x4102L) != 0) {
                // A null item formats a size of 0.
                downloadItemSizeText = com.peldevia.common.util.FileUtils.formatSize(downloadItem != null ? downloadItem.getSize() : 0);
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
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.ivGift, downloadItemHasGift);
    }
    if ((dirtyFlags & 0x4012L) != 0) {
        com.galtavex.box.utils.DataBindingAdapters.loadImage(this.ivIcon, downloadItemIcon);
    }
    if ((dirtyFlags & 0x4042L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTags, downloadItemRecommend_tag);
        // Sets the text first and then the visibility, so an empty tag leaves the view gone.
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.tvTags, downloadItemRecommend_tagNotEmpty);
    }
    if ((dirtyFlags & 0x400bL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, versionCategoryName);
        // The category text uses the same empty check, and an absent category hides it.
        com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView5, versionCategoryNameNotEmpty);
    }
    if ((dirtyFlags & 0x4102L) != 0) {
        // The formatted size has no visibility rule and is always shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, downloadItemSizeText);
    }
    if ((dirtyFlags & 0x4082L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, downloadItemName);
    }
    if ((dirtyFlags & 0x4202L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, tvVersionText);
    }
  }
}
