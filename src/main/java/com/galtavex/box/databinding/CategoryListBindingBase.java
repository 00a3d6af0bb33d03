/*
 * Declares the bindable category kept by the list binding and passes one observer slot to the base
 * class.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Category;

public abstract class CategoryListBindingBase extends ViewDataBinding {
  @Bindable
  protected Category mCategory;

  protected CategoryListBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
