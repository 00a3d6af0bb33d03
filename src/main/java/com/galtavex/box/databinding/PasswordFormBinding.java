/*
 * Abstract binding base exposing a title TextView, two ClearAbleEditText inputs and a visibility
 * ImageView, with a bindable BindPhoneViewModel. PasswordFormBindingImpl fills these fields and
 * evaluates the expressions.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.phone.bind.BindPhoneViewModel;
import com.peldevia.module.base.weig.ClearAbleEditText;

public abstract class PasswordFormBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ClearAbleEditText passwordInput;

  public final ClearAbleEditText confirmInput;

  public final ImageView visibilityIcon;

  @Bindable
  protected BindPhoneViewModel viewModel;

  protected PasswordFormBinding(Object _bindingComponent, View _root,
      TextView titleText, ClearAbleEditText passwordInput, ClearAbleEditText confirmInput,
      ImageView visibilityIcon) {
    // The five slots match the five observables the implementation registers: phone, sendCodeText,
    // codeEnabled, code and the view model itself.
    super(_bindingComponent, _root, 5);
    this.titleText = titleText;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.visibilityIcon = visibilityIcon;
  }
}
