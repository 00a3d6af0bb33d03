/*
 * Abstract binding base with no exposed views: it holds only a bindable MainBasePresenter and
 * reserves one observable slot.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.main.MainBasePresenter;

public abstract class MainBinding extends ViewDataBinding {
  @Bindable
  protected MainBasePresenter viewModel;

  protected MainBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
