/*
 * Holds typed references to the views of an account form (a submit button, username, password and
 * captcha inputs, and two icons) plus a bindable ForgetPasswordViewModel. A subclass built by the
 * data binding framework supplies the views through the protected constructor.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.account.ForgetPasswordViewModel;
import com.peldevia.module.base.weig.ClearAbleEditText;

public abstract class AccountEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ClearAbleEditText usernameInput;

  @NonNull
  public final ClearAbleEditText passwordInput;

  @NonNull
  public final ImageView clearUsernameIcon;

  @NonNull
  public final ImageView togglePasswordIcon;

  @NonNull
  public final ClearAbleEditText captchaInput;

  @Bindable
  protected ForgetPasswordViewModel account;

  protected AccountEditBinding(Object _bindingComponent, View _root,
      TextView submitButton, ClearAbleEditText usernameInput, ClearAbleEditText passwordInput,
      ImageView clearUsernameIcon, ImageView togglePasswordIcon, ClearAbleEditText captchaInput) {
    // The third argument tells ViewDataBinding how many observable slots (6) to reserve for change
    // tracking. Each view reference is assigned once here and stays final.
    super(_bindingComponent, _root, 6);
    this.submitButton = submitButton;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.clearUsernameIcon = clearUsernameIcon;
    this.togglePasswordIcon = togglePasswordIcon;
    this.captchaInput = captchaInput;
  }
}
