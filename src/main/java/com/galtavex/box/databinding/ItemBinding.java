/*
 * Abstract binding that exposes an action button, a title text and an icon, plus a bindable
 * ErrorViewModel item. It reserves two observable slots through the ViewDataBinding constructor
 * and declares no setter for the item.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.peldevia.common.states.ErrorViewModel;

public abstract class ItemBinding
        extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton actionButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconView;

  @Bindable
  protected ErrorViewModel item;

  protected ItemBinding(Object _bindingComponent, View _root, QMUIRoundButton actionButton
      , TextView titleText
      , ImageView iconView
  ) {
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
  }

}
