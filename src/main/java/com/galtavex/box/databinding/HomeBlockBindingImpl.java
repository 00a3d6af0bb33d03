/*
 * Binds a home block section to its title: the title text comes from the section's block name, and
 * the title's click listener from the clickListener variable. setVariable and onFieldChange record
 * changes as dirty bits (0x1 section, 0x4 listener, 0x8 invalidateAll), and executeBindings
 * applies only what those bits cover.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

public final class HomeBlockBindingImpl extends HomeBlockBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list view is found by id at index 2; the array of 3 also holds the root at 0 and the
    // title at 1.
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  private final ConstraintLayout mRootLayout;

  public HomeBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both masks tested in executeBindings, so this alone makes the first pass set
        // both the text and the listener.
        mDirtyFlags = 0x8L;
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
    if (178 == variableId) {
      // The timestamp is stored without setting a dirty bit or requesting a rebind, and no binding
      // here reads it.
      this.timestamp = (Long) variable;
    }
    else if (190 == variableId) {
      com.galtavex.box.module.main.home.BlockSection block = (com.galtavex.box.module.main.home.BlockSection) variable;
      // Observing the section at slot 0 routes its change notifications to onChangeBlock.
      updateRegistration(0, block);
      this.block = block;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
    }
    else if (116 == variableId) {
      this.clickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBlock(fieldId);
    }
    return false;
  }
  private boolean onChangeBlock(int fieldId) {
    // Only a whole-object change (field id 0) is handled; any other property id returns false and
    // leaves the title as it is.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galtavex.box.module.main.home.BlockSection block = this.block;
    android.view.View.OnClickListener clickListener = this.clickListener;
    com.galtavex.box.data.model.Block blockBlock = null;
    java.lang.String blockBlockGetName = null;

    if ((dirtyFlags & 0x9L) != 0) {



        // A null section or a null block leaves the name null, so the title text is set to null.
        if (block != null) {
          // read block.block
          blockBlock = block.block;
        }


        if ((dirtyFlags & 0x9L) != 0) {
          if (blockBlock != null) {
            // read block.block.name
            blockBlockGetName = blockBlock.getName();
          }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, blockBlockGetName);
    }
    // 0xc covers the listener bit 0x4 and invalidateAll's 0x8, so a section change alone does not
    // touch the listener.
    if ((dirtyFlags & 0xcL) != 0) {

      this.titleView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
