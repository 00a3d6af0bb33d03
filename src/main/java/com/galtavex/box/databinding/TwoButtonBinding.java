package com.galtavex.box.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.demo.LoadingDelayTask;

/**
 * Base for a two-button layout bound to a LoadingDelayTask. The 1 passed to super reserves one
 * observable slot.
 */
public abstract class TwoButtonBinding extends ViewDataBinding {

  public final Button positiveButton;

  public final Button negativeButton;

  @Bindable
  protected LoadingDelayTask mViewModel;

  protected TwoButtonBinding(Object _bindingComponent, View _root,
      Button positiveButton, Button negativeButton) {
    super(_bindingComponent, _root, 1);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
