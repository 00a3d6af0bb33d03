/*
 * Base binding for a banner header layout. It keeps final references to the header's image, text,
 * background, page indicator and pager views, plus a bindable MallState. A subclass reads that
 * state and writes the views. The constructor only stores the views it is given and reads nothing
 * from them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.integral.mall.MallState;
import com.galtavex.box.sight.FixQMUIViewPager;
import com.galtavex.box.sight.InkPageIndicator;

public abstract class BannerHeaderBinding extends ViewDataBinding {

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final InkPageIndicator pageIndicator;

  public final TextView tvPointsLabel;

  public final TextView tvPoints;

  public final TextView tvAmount;

  public final TextView tvLabel;

  public final TextView tvRule;

  public final TextView tvSign;

  public final TextView tvTip;

  public final View bgLeft;

  public final View bgRight;

  public final FixQMUIViewPager viewPager;

  /**
   * Set by a subclass's setVariable and read there during executeBindings.
   */
  @Bindable
  protected MallState viewModel;

  protected BannerHeaderBinding(Object _bindingComponent, View _root,
      ImageView imageLeft, ImageView imageRight, InkPageIndicator pageIndicator,
      TextView tvPointsLabel, TextView tvPoints, TextView tvAmount, TextView tvLabel,
      TextView tvRule, TextView tvSign, TextView tvTip, View bgLeft, View bgRight,
      FixQMUIViewPager viewPager) {
    // Reserves three observation slots, which a subclass fills as slots 0 to 2 and receives back
    // through onFieldChange.
    super(_bindingComponent, _root, 3);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.pageIndicator = pageIndicator;
    this.tvPointsLabel = tvPointsLabel;
    this.tvPoints = tvPoints;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
    this.tvRule = tvRule;
    this.tvSign = tvSign;
    this.tvTip = tvTip;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.viewPager = viewPager;
  }
}
