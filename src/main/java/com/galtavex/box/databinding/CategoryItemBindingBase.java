/*
 * Declares the bindable category shared with the concrete tile binding, and reserves one observer
 * slot so the category can be watched.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Category;

public abstract class CategoryItemBindingBase extends ViewDataBinding {
  @Bindable
  protected Category mCategory;

  protected CategoryItemBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
