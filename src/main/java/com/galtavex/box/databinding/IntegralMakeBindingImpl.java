/*
 * Concrete binding for the CoordinatorPtrBinding layout. It looks up five views by id, accepts an
 * IntegralTaskPresenter through setVariable and tracks dirty bits under the instance lock. No view
 * is written from the presenter, so each rebind only clears the pending flags.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.integral.make.IntegralTaskPresenter;

public final class IntegralMakeBindingImpl extends CoordinatorPtrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Every view besides the root is found by id into slots 1–5 of the 6-entry array; slot 0 holds
    // the root ConstraintLayout.
    sViewsWithIds.put(R.id.pullToRefreshLayout, 1);
    sViewsWithIds.put(R.id.coordinatorLayout, 2);
    sViewsWithIds.put(R.id.layAppbar, 3);
    sViewsWithIds.put(R.id.layHeader, 4);
    sViewsWithIds.put(R.id.recycleView, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public IntegralMakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IntegralMakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks bit 0x2 and requests a rebind, whose executeBindings clears it again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 190 is the variable id of the bound presenter
    if (190 == variableId) {
      // Only stores the presenter; it neither registers for its changes nor sets a dirty bit, so
      // no rebind follows. Any other variable id returns false.
      this.viewModel = (IntegralTaskPresenter) variable;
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
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  /**
   * Registration id 0 sets bit 0x1 for fieldId 0 and returns true so the base class schedules a
   * rebind.
   */
  private boolean onChangeViewModel(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroing the flags makes hasPendingBindings return false until the next change or
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
	// dirty flags; every bit is set until the first rebind
	private long mDirtyFlags = 0xffffffffffffffffL;
}
