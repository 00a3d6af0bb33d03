/*
 * Abstract binding base for a ranking list: it holds header and footer frames, a RecyclerView and
 * a bindable GameRankViewModel, with the views passed in by a subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.gamerank.GameRankViewModel;

public abstract class RankListBaseBinding extends ViewDataBinding {

  // views
  public final FrameLayout footerLayout;
  public final FrameLayout headerLayout;
  public final RecyclerView recyclerView;
  // variables
  @Bindable
  protected GameRankViewModel viewModel;

  protected RankListBaseBinding(final Object _bindingComponent, final View _root,
      final FrameLayout headerLayout, final FrameLayout footerLayout,
      final RecyclerView recyclerView) {
    // Reserves 3 observer slots; RankListBinding uses ids 0, 1 and 2 in its onFieldChange.
    super(_bindingComponent, _root, 3);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
  }
}
