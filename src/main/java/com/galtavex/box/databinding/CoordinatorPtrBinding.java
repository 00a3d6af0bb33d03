/*
 * Abstract binding that holds references to a coordinator layout, app bar, header frame,
 * pull-to-refresh frame and list, plus a bindable IntegralTaskPresenter for a subclass to fill in.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.integral.make.IntegralTaskPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class CoordinatorPtrBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final AppBarLayout appBarLayout;

  public final FrameLayout layHeader;

  public final PtrFrameLayout pullToRefreshLayout;

  public final RecyclerView recycleView;

  @Bindable
  protected IntegralTaskPresenter viewModel;

  protected CoordinatorPtrBinding(Object _bindingComponent, View _root,
      CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FrameLayout layHeader,
      PtrFrameLayout pullToRefreshLayout, RecyclerView recycleView) {
    // The 1 reserves a single observable registration id, matching the id 0 that
    // IntegralMakeBindingImpl's onFieldChange handles.
    super(_bindingComponent, _root, 1);
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.layHeader = layHeader;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.recycleView = recycleView;
  }
}
