/*
 * Declares the bindable filter entry shared with subclasses and passes one observable slot to the
 * base class constructor.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.FilterItemWrap;

public abstract class FilterItemWrapBinding extends ViewDataBinding {
  @Bindable
  protected FilterItemWrap mFilterItem;

  protected FilterItemWrapBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
