/*
 * Declares the five views of a rebate row and the bindable rebate they show, for a subclass to
 * find and bind. The constructor reserves one observable slot so the subclass can watch the rebate
 * for changes.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RebateBinding extends ViewDataBinding {
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView gameIconView;
  public final android.widget.TextView gameNameView;
  public final android.widget.TextView rechargeRatioView;
  public final android.widget.TextView roleView;
  public final android.widget.TextView serverView;

  protected RebateBinding(Object bindingComponent, View root
      , com.qmuiteam.qmui.widget.QMUIRadiusImageView gameIconView
      , android.widget.TextView gameNameView
      , android.widget.TextView rechargeRatioView
      , android.widget.TextView roleView
      , android.widget.TextView serverView
      ) {
    super(bindingComponent, root, 1);
    this.gameIconView = gameIconView;
    this.gameNameView = gameNameView;
    this.rechargeRatioView = rechargeRatioView;
    this.roleView = roleView;
    this.serverView = serverView;
  }

  /**
   * Stays null until the subclass assigns it in setVariable; executeBindings reads it from there.
   */
  @Bindable
  protected com.galtavex.box.data.model.Rebate mRebate;
}
