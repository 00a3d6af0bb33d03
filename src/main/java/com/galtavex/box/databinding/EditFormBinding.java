/*
 * Abstract binding that holds three ClearAbleEditText inputs, an icon and a title for a
 * ModifyPasswordViewModel.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.password.modify.ModifyPasswordViewModel;
import com.peldevia.module.base.weig.ClearAbleEditText;

public abstract class EditFormBinding extends ViewDataBinding {
  public final ClearAbleEditText inputFirst;

  public final ClearAbleEditText inputSecond;

  public final ClearAbleEditText inputThird;

  public final ImageView clearIcon;

  public final TextView titleText;

  @Bindable
  protected ModifyPasswordViewModel viewModel;

  protected EditFormBinding(Object _bindingComponent, View _root,
      TextView titleText, ClearAbleEditText inputFirst, ClearAbleEditText inputSecond,
      ImageView clearIcon, ClearAbleEditText inputThird) {
    // Reserves six observable registration ids for a subclass. The constructor takes titleText,
    // inputFirst, inputSecond, clearIcon, inputThird in that order, unlike the field order.
    super(_bindingComponent, _root, 6);
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
  }
}
