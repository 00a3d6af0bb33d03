/*
 * Declares a view holder with no child view fields and one bindable FilterItem. The 0 passed to
 * the parent means no object is observed.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.FilterItem;

public abstract class FilterItemBinding3 extends ViewDataBinding {
  @Bindable
  protected FilterItem filterItem;

  protected FilterItemBinding3(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
