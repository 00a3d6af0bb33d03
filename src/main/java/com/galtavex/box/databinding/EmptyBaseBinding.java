/*
 * Abstract base for a binding with no bound variables that observes zero fields.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
  protected EmptyBaseBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
