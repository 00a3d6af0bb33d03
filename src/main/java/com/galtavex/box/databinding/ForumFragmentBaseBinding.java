/*
 * Holds typed references to the views of a forum screen with a collapsing header, a tab strip and
 * a pager, plus a bindable view model. A concrete subclass inflates and maps the layout, then
 * passes each located view, already cast, into the protected constructor. The constructor stores
 * them in final fields, so callers reach views directly without id lookups.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galtavex.box.module.forum.block.ForumTabsViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class ForumFragmentBaseBinding extends ViewDataBinding {
  /**
   * The subclass's setVariable assigns this under variable id 190 and registers it in observable
   * slot 5, so replacing it marks every bound view for refresh.
   */
  @Bindable
  protected ForumTabsViewModel mViewModel;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView publishCountView;

  public final ImageView avatarView;

  public final ConstraintLayout headerContentLayout;

  public final ImageView blockIconView;

  public final FrameLayout headerLayout;

  public final TextView forumNameView;

  public final TextView sortView;

  public final FullIndicatorTabSegment tabSegment;

  public final TextView tipsView;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  public final ImageView writeCommentView;

  /**
   * Arguments arrive already cast from the subclass's mapped bindings array and are only stored
   * here. Several parameters share a type (four TextViews, three ImageViews), so a swapped
   * argument still compiles but points a field at the wrong view.
   */
  protected ForumFragmentBaseBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, TextView publishCountView, ImageView avatarView,
      ConstraintLayout headerContentLayout, ImageView blockIconView, FrameLayout headerLayout,
      TextView forumNameView, TextView sortView, FullIndicatorTabSegment tabSegment, TextView tipsView,
      Toolbar toolbar, ViewPager viewPager, ImageView writeCommentView) {
    // The 6 is the number of observable registration slots this binding can track; the subclass
    // uses slots 0 through 5, so the count has to grow with any new observed field.
    super(_bindingComponent, _root, 6);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.publishCountView = publishCountView;
    this.avatarView = avatarView;
    this.headerContentLayout = headerContentLayout;
    this.blockIconView = blockIconView;
    this.headerLayout = headerLayout;
    this.forumNameView = forumNameView;
    this.sortView = sortView;
    this.tabSegment = tabSegment;
    this.tipsView = tipsView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.writeCommentView = writeCommentView;
  }

}
