/*
 * Holds the views of the recharge screen for a ViewDataBinding subclass, with the PayUserFragment
 * as the bound variable. The constructor stores the amount input, the amount grid, the payment
 * method list, the coupon block and the account and balance texts in public final fields, as
 * passed. payUser stays protected and null until a subclass assigns it.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.pay.PayUserFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Views of the recharge screen, with payUser as the bindable variable. The 1 passed to super
 * reserves one observer slot. The constructor takes the views in RechargeBinding's order.
 */
public abstract class PayRechargeBinding extends ViewDataBinding {
  /**
   * Typed as the fragment itself rather than a view model; null until a subclass assigns it.
   */
  @Bindable
  protected PayUserFragment payUser;

  public final FrameLayout appContent;

  public final TextView tvPay;

  public final EditText etAmount;

  public final GridView gvRecharge;

  public final LinearLayout layoutCoupon;

  /**
   * This class sets no adapter on this list or on the amount grid; it only holds the references.
   */
  public final ListView lvPayMethod;

  public final TextView tvTip;

  public final QMUITopBar topBar;

  public final TextView tvAccount;

  public final TextView tvBalance;

  public final TextView tvCouponCount;

  public final TextView tvCouponUnit;

  public final TextView tvCouponTitle;

  public final TextView tvRate;

  /**
   * Fourteen views arrive by position. Eight of them are TextViews, so only their order ties each
   * one to the right field.
   */
  protected PayRechargeBinding(Object _bindingComponent, View _root, FrameLayout appContent,
      TextView tvPay, EditText etAmount, GridView gvRecharge, LinearLayout layoutCoupon,
      ListView lvPayMethod, TextView tvTip, QMUITopBar topBar, TextView tvAccount,
      TextView tvBalance, TextView tvCouponCount, TextView tvCouponUnit, TextView tvCouponTitle,
      TextView tvRate) {
    super(_bindingComponent, _root, 1);
    this.appContent = appContent;
    this.tvPay = tvPay;
    this.etAmount = etAmount;
    this.gvRecharge = gvRecharge;
    this.layoutCoupon = layoutCoupon;
    this.lvPayMethod = lvPayMethod;
    this.tvTip = tvTip;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponUnit = tvCouponUnit;
    this.tvCouponTitle = tvCouponTitle;
    this.tvRate = tvRate;
  }
}
