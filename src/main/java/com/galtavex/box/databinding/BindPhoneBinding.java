/*
 * Abstract data-binding base that exposes two ClearAbleEditText inputs and a send-code TextView,
 * plus a bindable RealNameViewModel for a concrete subclass to read.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.realname.RealNameViewModel;
import com.peldevia.module.base.weig.ClearAbleEditText;

public abstract class BindPhoneBinding extends ViewDataBinding {
  public final ClearAbleEditText phoneInput;

  public final ClearAbleEditText codeInput;

  public final TextView sendCodeButton;

  @Bindable
  protected RealNameViewModel viewModel;

  protected BindPhoneBinding(Object _bindingComponent, View _root,
      ClearAbleEditText phoneInput, ClearAbleEditText codeInput, TextView sendCodeButton) {
    // The 3 passed up is the number of observable slots the base ViewDataBinding reserves for
    // updateRegistration.
    super(_bindingComponent, _root, 3);
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
  }
}
