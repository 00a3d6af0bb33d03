/*
 * Abstract binding base for a tab strip with a ViewPager: it holds both views and a bindable
 * GameNewsViewModel, with the views passed in by a subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.game.news.GameNewsViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class TabPagerBinding3 extends ViewDataBinding {

  // views
  public final FullIndicatorTabSegment tabSegment;
  public final ViewPager viewPager;
  // variables
  @Bindable
  protected GameNewsViewModel viewModel;

  protected TabPagerBinding3(final Object _bindingComponent, final View _root,
      final FullIndicatorTabSegment tabSegment, final ViewPager viewPager) {
    // Reserves one observer slot, the id 0 handled in TabPagerLinearBinding.onFieldChange.
    super(_bindingComponent, _root, 1);
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
  }
}
