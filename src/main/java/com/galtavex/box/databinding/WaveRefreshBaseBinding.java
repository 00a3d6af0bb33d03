/*
 * Abstract binding base for a screen with an app bar header containing a WaveSquareView, a
 * PtrFrameLayout wrapping a RecyclerView, and an empty-state layout, bound to a
 * PlayingGameViewModel. It declares the bindable view model and one public final field per located
 * view. A concrete subclass maps the inflated layout and passes every view, already cast, into the
 * protected constructor, which only stores them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.mine.PlayingGameViewModel;
import com.galtavex.box.sight.WaveSquareView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class WaveRefreshBaseBinding extends ViewDataBinding {
  @Bindable
  protected PlayingGameViewModel mViewModel;

  public final ImageView backIconView;

  public final CoordinatorLayout coordinatorLayout;

  public final WaveSquareView waveView;

  public final ImageView iconView;

  public final AppBarLayout appBarLayout;

  public final LinearLayout emptyLayout;

  public final FrameLayout frameContainer;

  public final LinearLayout headerLayout;

  public final LinearLayout bottomLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  public final TextView actionView;

  public final TextView timeView;

  public final LinearLayout footerLayout;

  public final PtrFrameLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final ImageView closeIconView;

  public final TextView emptyTextView;

  /**
   * Argument order must match the subclass's super call exactly; many parameters share a type (six
   * TextViews, four LinearLayouts, three ImageViews), so a swapped argument compiles but points a
   * field at the wrong view.
   */
  protected WaveRefreshBaseBinding(Object _bindingComponent, View _root,
      ImageView backIconView, CoordinatorLayout coordinatorLayout, WaveSquareView waveView,
      ImageView iconView, AppBarLayout appBarLayout, LinearLayout emptyLayout,
      FrameLayout frameContainer, LinearLayout headerLayout, LinearLayout bottomLayout,
      TextView titleView, TextView subtitleView, TextView countView, TextView actionView,
      TextView timeView, LinearLayout footerLayout, PtrFrameLayout refreshLayout,
      RecyclerView recyclerView, ImageView closeIconView, TextView emptyTextView) {
    // Reserves seven observable registration slots for the subclass to register observables in.
    super(_bindingComponent, _root, 7);
    this.backIconView = backIconView;
    this.coordinatorLayout = coordinatorLayout;
    this.waveView = waveView;
    this.iconView = iconView;
    this.appBarLayout = appBarLayout;
    this.emptyLayout = emptyLayout;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.actionView = actionView;
    this.timeView = timeView;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.closeIconView = closeIconView;
    this.emptyTextView = emptyTextView;
  }

}
