/*
 * Declares typed references to the views of a layout made of a coordinator root, a header inside
 * an app bar, a content frame, a pull-to-refresh frame and two recycler lists, plus a bindable
 * GameListViewModel slot. A subclass finds the views and passes them to the constructor, which
 * only stores them. Binding code in that subclass reads mViewModel.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.category.filter.list.GameListViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class AppBarRefreshBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorRoot;

  public final LinearLayout headerLayout;

  public final AppBarLayout appBarLayout;

  public final FrameLayout contentContainer;

  public final PtrFrameLayout refreshLayout;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  @Bindable
  protected GameListViewModel mViewModel;

  protected AppBarRefreshBinding(Object _bindingComponent, View _root,
      CoordinatorLayout coordinatorRoot, LinearLayout headerLayout, AppBarLayout appBarLayout,
      FrameLayout contentContainer, PtrFrameLayout refreshLayout, RecyclerView listView,
      RecyclerView secondListView) {
    // The third argument is the number of observable local field slots the subclass may register,
    // here ids 0 and 1, so its updateRegistration and onFieldChange calls must stay inside that
    // range.
    super(_bindingComponent, _root, 2);
    this.coordinatorRoot = coordinatorRoot;
    this.headerLayout = headerLayout;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.secondListView = secondListView;
  }
}
