/*
 * Binds a home section card: the section's block supplies the background image and the title, and
 * the click listener goes on the title. setVariable stores values and sets dirty bits, 0x1 for the
 * section and 0x4 for the listener. Only the section is observed, in slot 0. executeBindings takes
 * and clears the bits under the lock and updates just the views whose bits are set. The list view
 * has no bound expression and is only mapped by id for callers.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.module.main.home.BlockSection;
import com.galtavex.box.utils.DataBindingAdapters;

public final class HomeSectionLayoutBinding extends HomeSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list has no bound expression, so it is found by id and stored at index 3.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeSectionLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root frame at 0, the image at 1, the title at 2 and the list at 3, matching
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeSectionLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.backgroundImage.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit and is part of both masks in executeBindings.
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
        // Registration comes before the assignment, so the listener leaves the previous section
        // before this one is stored.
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
   * Only property id 0, a change of the whole section, sets a bit; any other property id returns
   * false and schedules nothing.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BlockSection homeState = mHomeState;
    View.OnClickListener clickListener = mClickListener;
    // 0x9 covers a section change or a full refresh, so a listener change alone (0x4) skips the
    // reads.
    long homeStateFlags = 0x9L & dirtyFlags;
    String homeStateBlockBackground = null;
    String homeStateBlockName = null;

    if (homeStateFlags != 0) {
        Block value = null;
        Block value1 = null;
        // A null section or block leaves both strings null, and that null is what loadImage and
        // setText then receive.
        if (homeState != null) {
          // read HomeState.block
          value = homeState.block;
          // read HomeState.block
          value1 = homeState.block;
        }
        if (value != null) {
          // read HomeState.block.name
          homeStateBlockName = value.getName();
        }
        if (value1 != null) {
          // read HomeState.block.background
          homeStateBlockBackground = value1.getBackground();
        }
    }
    if (homeStateFlags != 0) {
      DataBindingAdapters.loadImage(this.backgroundImage, homeStateBlockBackground);
      TextViewBindingAdapter.setText(this.titleText, homeStateBlockName);
    }
    // 0xc is the listener bit plus the full-refresh bit; a null listener is passed through as is.
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleText.setOnClickListener(clickListener);
    }
  }
}
