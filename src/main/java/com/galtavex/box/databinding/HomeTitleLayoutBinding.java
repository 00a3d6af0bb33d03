/*
 * Binds a home title row: the section's block name goes into the title view, and the click
 * listener goes onto the same view. setVariable sets bit 0x1 for the section, which it also
 * observes in slot 0, and bit 0x4 for the listener. executeBindings takes and clears the bits
 * under the lock, then sets the text when 0x9 matches and the listener when 0xc matches.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.Block;
import com.galtavex.box.module.main.home.BlockSection;

public final class HomeTitleLayoutBinding extends HomeTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeTitleLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root container at 0 and the title at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeTitleLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-refresh bit 0x8 is contained in both masks used by executeBindings.
      mDirtyFlags = 0x8L;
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
      // A listener change sets only 0x4, so the next pass reattaches the listener without
      // re-reading the section; other ids return false.
      if (116 == variableId) {
        this.mClickListener = (View.OnClickListener) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
      }
      else if (178 == variableId) {
        this.mPageIndex = (Long) variable;
      }
      else if (190 == variableId) {
        BlockSection homeState = (BlockSection) variable;
        updateRegistration(0, homeState);
        this.mHomeState = homeState;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeState(fieldId);
    }
    return false;
  }
  /**
   * Only property id 0, a change of the whole section, sets a bit; any other id returns false and
   * triggers no rebind.
   */
  private boolean onChangeHomeState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits together under the lock keeps a change made during the pass for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BlockSection homeState = mHomeState;
    View.OnClickListener clickListener = mClickListener;
    long homeStateFlags = 0x9L & dirtyFlags;
    String homeStateBlockName = null;

    // For example, a null section or a section without a block leaves the title text null.
    if (homeStateFlags != 0) {
        Block value = null;
        if (homeState != null) {
          // read HomeState.block
          value = homeState.block;
        }
        if (value != null) {
          // read HomeState.block.name
          homeStateBlockName = value.getName();
        }
    }
    if (homeStateFlags != 0) {
      TextViewBindingAdapter.setText(this.titleText, homeStateBlockName);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleText.setOnClickListener(clickListener);
    }
  }
}
