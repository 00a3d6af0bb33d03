/*
 * Holds the bindable filter entry for its layout subclass and reserves one observable slot in the
 * base class's registration table.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.FilterItemWrap;

public abstract class FilterItemBinding extends ViewDataBinding {
  @Bindable
  protected FilterItemWrap mFilterItem;

  protected FilterItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
