/*
 * Binds one ActivityInfo to a card of six views and keeps those views current as the item changes.
 * setVariable stores the item and subscribes to it in observable slot 0. Property notifications
 * then arrive through onFieldChange, which sets one bit of mDirtyFlags per property.
 * executeBindings takes and clears those bits under the object lock, reads only the properties
 * whose masks are hit, and pushes the values through the text and image adapters. invalidateAll
 * sets a bit that every mask contains, which forces a full pass.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.ActivityInfo;

public final class ActivityInfoCardBindingImpl extends ActivityInfoCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView viewNumText;

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x40, which still
   * selects every view.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInfoCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six views are collected from the inflated root by their binding tags; there are no includes
    // and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityInfoCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // The binding tags are needed only to locate the views, so clearing them leaves each view's
    // tag free for other use.
    this.iconView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewNumText = (android.widget.TextView) bindings[5];
    this.viewNumText.setTag(null);
    this.nameView.setTag(null);
    this.startTimeView.setTag(null);
    this.endTimeView.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views are filled even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 190: id of the bound item variable
    if (190 == variableId) {
      ActivityInfo activityInfo = (ActivityInfo) variable;
      // Drops the listener on any previous item and listens to this one in slot 0, which is the
      // slot onFieldChange switches on.
      updateRegistration(0, activityInfo);
      this.activityInfo = activityInfo;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
    }
    else {
      // Any other id returns false, so the caller knows this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityInfo(fieldId);
    }
    return false;
  }

  private boolean onChangeActivityInfo(int fieldId) {
    // Field id 0 signals a change to the whole item, so it sets the same bit as replacing the
    // item, and every mask includes that bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 82) {  // icon
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 164) {  // startTime
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 56) {  // endTime
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 113) {  // name
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 191) {  // viewNum
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and zeroed under the lock, so a notification that arrives
      // mid-bind sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = null;
    java.lang.String icon = null;
    java.lang.Long endTime = null;
    int viewNum = 0;
    java.lang.Long startTime = null;
    java.lang.String viewNumJavaLangString = null;
    com.galtavex.box.data.model.ActivityInfo activityInfo = this.activityInfo;

    // 0x4d covers the item, startTime, endTime and the full-refresh bit. For example, a startTime
    // notification sets 0x4, which hits this mask but misses 0x43, so both time views rebind while
    // the icon is not reloaded.
    if ((dirtyFlags & 0x4dL) != 0) {

      if (activityInfo != null) {
        // read activityInfo.startTime
        startTime = activityInfo.getStartTime();
        // read activityInfo.endTime
        endTime = activityInfo.getEndTime();
      }
    }
    if ((dirtyFlags & 0x43L) != 0) {

      if (activityInfo != null) {
        // read activityInfo.icon
        icon = activityInfo.getIcon();
      }
    }
    // With no item bound, viewNum stays 0 and the count view shows "0" rather than staying blank.
    if ((dirtyFlags & 0x61L) != 0) {

      if (activityInfo != null) {
        // read activityInfo.viewNum
        viewNum = activityInfo.getViewNum();
      }


      // read String.valueOf(activityInfo.viewNum)
      viewNumJavaLangString = java.lang.String.valueOf(viewNum);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      if (activityInfo != null) {
        // read activityInfo.name
        name = activityInfo.getName();
      }
    }
    if ((dirtyFlags & 0x43L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.loadImage(this.iconView, icon);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewNumText, viewNumJavaLangString);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
    }
    if ((dirtyFlags & 0x4dL) != 0) {

      // Both time views take the same pair of Longs, and both are null when no item is bound.
      com.galtavex.box.utils.DataBindingAdapters.bindActivityStatus(this.startTimeView, startTime, endTime);
      com.galtavex.box.utils.DataBindingAdapters.bindValidity(this.endTimeView, startTime, endTime, 0);
    }
  }
}
