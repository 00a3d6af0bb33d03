/*
 * Abstract base holding the views of a pull-to-refresh comment list and the CommentListViewModel
 * variable; RefreshListBinding fills these fields and keeps the view model in sync.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.comment.CommentListViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  protected RefreshListBaseBinding(Object bindingComponent, View root,
      ImageView headerIcon,
      LinearLayout contentLayout, ImageView iconView,
      PtrFrameLayout refreshLayout,
      RecyclerView recycleView) {
    // Four observed slots: three ObservableBoolean flags and the view model itself, numbered 0 to
    // 3 by the subclass.
    super(bindingComponent, root, 4);
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.refreshLayout = refreshLayout;
    this.recycleView = recycleView;
  }

  @Bindable
  protected CommentListViewModel viewModel;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final PtrFrameLayout refreshLayout;

  @NonNull
  public final RecyclerView recycleView;

}
