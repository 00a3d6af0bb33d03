/*
 * Declares the view holder for a layout with one image view and a bindable image URL. The 0 passed
 * to the parent means nothing is observed.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  @Bindable
  protected String imageUrl;

  public final ImageView icon;

  protected IconBinding(Object _bindingComponent, View _root, ImageView icon) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }
}
