/*
 * Keeps one download-list row in step with a download item and a click listener. Setting either
 * through setVariable, or a property change that the observed item reports through onFieldChange,
 * sets bits in mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks they hit. Bits 0x1 (item replaced),
 * 0x2 (listener) and 0x800 (invalidateAll) are set directly. Bits 0x4 to 0x400 each stand for one
 * item property, and the four bits 0x80 to 0x400 all feed the download button state.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

public final class DownloadItemBindingImpl2 extends DownloadItemBinding6 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The vIconBg view is found by its id rather than by a binding tag and stored at index 7; the
    // 8 passed to mapBindings sizes the array for indices 0 to 7.
    sViewsWithIds.put(R.id.vIconBg, 7);
  }

  // views
  private final ConstraintLayout mRootLayout;

  public DownloadItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DownloadItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.galtavex.box.sight.DownloadButton) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[7]
        );
    // Each view's tag was used by mapBindings to locate it, so clearing the tag leaves it free for
    // other code once binding is set up.
    this.downloadButton.setTag(null);
    this.badgeView.setTag(null);
    this.iconView.setTag(null);
    this.tagView.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.nameView.setTag(null);
    this.playerCountView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is enough, because every mask tested in executeBindings
        // includes 0x800; it also replaces the all-ones start value, so the first pass fills every
        // view.
        mDirtyFlags = 0x800L;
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
    // Id 116 carries the click listener and id 190 the download item; any other id returns false,
    // so the caller can tell the variable is not part of this layout.
    if (116 == variableId) {
      this.clickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(116);
      super.requestRebind();
    }
    else if (190 == variableId) {
      com.galtavex.box.data.download.DlApk dlApk = (com.galtavex.box.data.download.DlApk) variable;
      // Moves the observer at slot 0 to the new item, so its later property changes arrive in
      // onFieldChange with localFieldId 0.
      updateRegistration(0, dlApk);
      this.dlApk = dlApk;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeDlApk(fieldId);
    }
    return false;
  }
  // Marks the bindings that depend on the changed property of the download item as dirty.
  private boolean onChangeDlApk(int fieldId) {
    // Field id 0 means the whole item changed and sets the same bit as replacing it; every other
    // listed id sets one bit, and an unlisted id returns false with no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 82) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 138) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 157) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 46) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 87) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 180) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    // The bits are copied and cleared in one locked step, so a change that arrives while the views
    // are being set stays in mDirtyFlags for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dlApkRecommendTag = null;
    int dlApkSize = 0;
    long dlApkCurrentOffset = 0;
    com.galtavex.box.data.download.DlStates dlApkDlStates = null;
    java.lang.String dlApkName = null;
    boolean dlApkUpdate = false;
    java.lang.String dlApkIcon = null;
    com.galtavex.box.data.download.DlApk dlApk = this.dlApk;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean installedDlApk = false;
    boolean showGiftBadge = false;
    boolean hasRecommendTag = false;

    // 0xffd is every bit except the listener's 0x2, so a listener-only change skips all reads of
    // the item.
    if ((dirtyFlags & 0xffdL) != 0) {



      // Each mask joins the item bit 0x1, invalidateAll's 0x800 and the bits of the properties it
      // reads. For example, a change to field 75 sets 0x8; 0x8 & 0x809 is non-zero while 0x8 &
      // 0x811 is zero, so only the gift badge is recomputed.
      if ((dirtyFlags & 0x811L) != 0) {

        if (dlApk != null) {
          // read dlApk.recommend_tag
          dlApkRecommendTag = dlApk.getRecommend_tag();
        }


        // read !TextUtils.isEmpty(dlApk.recommend_tag)
        hasRecommendTag = !android.text.TextUtils.isEmpty(dlApkRecommendTag);
      }
      if ((dirtyFlags & 0xf81L) != 0) {

        // With a null item these keep their defaults (null state, offset 0, false flags), and the
        // button is still bound, with a null item.
        if (dlApk != null) {
          // read dlApk.installed
          installedDlApk = dlApk.isInstalled();
          // read dlApk.currentOffset
          dlApkCurrentOffset = dlApk.getCurrentOffset();
          // read dlApk.dlStates
          dlApkDlStates = dlApk.getDlStates();
          // read dlApk.update
          dlApkUpdate = dlApk.isUpdate();
        }
      }
      // A null item counts as zero gifts, so the badge is hidden.
      if ((dirtyFlags & 0x809L) != 0) {

        // read dlApk.giftNum > 0
        showGiftBadge = (dlApk != null ? dlApk.getGiftNum() : 0) > 0;
      }
      if ((dirtyFlags & 0x805L) != 0) {

        if (dlApk != null) {
          // read dlApk.icon
          dlApkIcon = dlApk.getIcon();
        }
      }
      if ((dirtyFlags & 0x841L) != 0) {

        if (dlApk != null) {
          // read dlApk.size
          dlApkSize = dlApk.getSize();
        }
      }
      if ((dirtyFlags & 0x821L) != 0) {

        if (dlApk != null) {
          // read dlApk.name
          dlApkName = dlApk.getName();
        }
      }
    }
    // The listener is applied whenever 0x2 or 0x800 is set, even when it is null.
    if ((dirtyFlags & 0x802L) != 0) {

      this.downloadButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xf81L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.bindDownloadState(this.downloadButton, dlApk, dlApkDlStates, dlApkCurrentOffset, installedDlApk, dlApkUpdate);
    }
    if ((dirtyFlags & 0x809L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.setVisibleOrInvisible(this.badgeView, showGiftBadge);
    }
    if ((dirtyFlags & 0x805L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.loadRoundedImage(this.iconView, dlApkIcon);
    }
    if ((dirtyFlags & 0x811L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, dlApkRecommendTag);
      // A null or empty tag makes hasRecommendTag false, and that false is what setVisibleOrGone
      // receives.
      com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.tagView, hasRecommendTag);
    }
    if ((dirtyFlags & 0x821L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dlApkName);
    }
    if ((dirtyFlags & 0x841L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.bindSizeText(this.playerCountView, dlApkSize, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
