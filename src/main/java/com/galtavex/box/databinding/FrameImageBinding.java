/*
 * Binds a frame layout holding two image views to a string and a click listener: the string is
 * passed to bindImageUrl for the inner image, and the listener is set on iconView. setVariable
 * stores each value and sets its own dirty bit, and executeBindings applies only the changed ones;
 * nothing is observed, so onFieldChange never reports a change.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameImageBinding extends com.galtavex.box.databinding.ClickableImageBaseBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public FrameImageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the frame, 1 the image that takes the string, and 2 iconView, which the
    // base class holds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FrameImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull java.lang.Object[] bindings) {
      super(bindingComponent, root
      , (android.widget.ImageView) bindings[2]
      );
    this.iconView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, part of both masks in executeBindings.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable 190 sets bit 0x1 and 116 sets 0x2; other ids return false.
      if (190 == variableId) {
            this.mText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else if (116 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String text = mText;
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x6 means a full refresh or a listener change and 0x5 a full refresh or a text change, so
    // setting one variable leaves the other view alone.
    if ((dirtyFlags & 0x6L) != 0) {
        this.iconView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        com.galtavex.box.utils.DataBindingAdapters.bindImageUrl(this.mboundView1, text);
    }
  }
}
