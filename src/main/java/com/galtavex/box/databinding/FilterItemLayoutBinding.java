/*
 * Binds a single text view to an observable filter entry, showing its name and reflecting its
 * selected flag. setVariable registers the entry in slot 0 and sets bit 0x1. Later property
 * changes arrive through onChangeFilterItem as bit 0x2 for the name or 0x4 for the selection.
 * executeBindings takes and clears the bits under the lock, then reads and applies only the
 * properties whose bits are set.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.FilterItemWrap;
import com.galtavex.box.utils.DataBindingAdapters;

public final class FilterItemLayoutBinding extends FilterItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final TextView nameText;

  private long mDirtyFlags = -1L;

  public FilterItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // One view slot, because the root text view is itself the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FilterItemLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    this.nameText = (TextView) bindings[0];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 forces a full refresh; both masks in executeBindings include it.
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
      // Registering before storing moves the change listener from any previous entry to this one;
      // any other id returns false.
      if (190 == variableId) {
        FilterItemWrap filterItem = (FilterItemWrap) variable;
        updateRegistration(0, filterItem);
        this.mFilterItem = filterItem;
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
        return onChangeFilterItem(fieldId);
    }
    return false;
  }
  /**
   * Property id 113 maps to the name bit and 148 to the selection bit, while id 0 marks the whole
   * entry. Unknown ids return false and request no rebind.
   */
  private boolean onChangeFilterItem(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 148) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    FilterItemWrap filterItem = mFilterItem;
    String filterItemName = null;
    boolean filterItemSelect = false;

    // 0xb is 0x1|0x2|0x8 and 0xd is 0x1|0x4|0x8. For example, a selection change (0x4) matches
    // only 0xd, so setSelectedState runs and the text is not reset. A null entry passes null text
    // and false selection.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xbL) != 0) {
                if (filterItem != null) {
                    // read filterItem.name
                    filterItemName = filterItem.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (filterItem != null) {
                    // read filterItem.select
                    filterItemSelect = filterItem.isSelect();
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.nameText, filterItemName);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      DataBindingAdapters.setSelectedState(this.nameText, filterItemSelect);
    }
  }
}
