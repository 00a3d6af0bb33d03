/*
 * Binds the pull-to-refresh list layout (root container, refresh frame and recycler view) to a
 * MallViewModel. The view model is only stored. executeBindings clears the dirty bits and writes
 * nothing to the views. onFieldChange sets bit 0x1 for a whole-object change reported on slot 0.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.integral.mall.MallViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class IntegralListBinding extends RefreshRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The refresh frame and recycler are found by id into slots 1 and 2; slot 0 is the tagged root
    // container, whose tag the constructor clears.
    sViewsWithIds.put(R.id.pullToRefreshLayout, 1);
    sViewsWithIds.put(R.id.recycleView, 2);
  }

  private long mDirtyFlags = -1L;

  public IntegralListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IntegralListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[0], (PtrFrameLayout) bindings[1], (RecyclerView) bindings[2]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, and 0x1 the slot 0 change bit.
        mDirtyFlags = 0x2L;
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
      if (190 == variableId) {
        // Stores the view model without registering it, setting a dirty bit or requesting a
        // rebind, so assigning it changes no view.
        this.viewModel = (MallViewModel) variable;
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
        // Slot 0 is the only slot this binding handles; others return false.
        return onRefreshStateChanged(fieldId);
    }
    return false;
  }

  private boolean onRefreshStateChanged(int fieldId) {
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
    synchronized(this) {
      // Reads no values; it only clears the bits so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
