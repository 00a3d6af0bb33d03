/*
 * Base binding for a container holding a pull-to-refresh frame around a recycler view. It keeps
 * the three views as final fields and a bindable MallViewModel for a subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.integral.mall.MallViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final PtrFrameLayout refreshLayout;

  public final RecyclerView recyclerView;

  @Bindable
  protected MallViewModel viewModel;

  protected RefreshRecyclerBinding(Object _bindingComponent, View _root,
      FrameLayout container, PtrFrameLayout refreshLayout, RecyclerView recyclerView) {
    // One observation slot, which IntegralListBinding routes as slot 0.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
