/*
 * Declares the view holder for a layout with two image views, icon and actionIcon. It also holds
 * two bindable values, an image URL and a click listener, which a subclass applies to those views.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickIconBinding extends ViewDataBinding {
  @Bindable
  protected String imageUrl;

  @Bindable
  protected View.OnClickListener clickListener;

  public final ImageView actionIcon;

  public final ImageView icon;

  protected ClickIconBinding(Object _bindingComponent, View _root, ImageView actionIcon,
      ImageView icon) {
    super(_bindingComponent, _root, 0);
    this.actionIcon = actionIcon;
    this.icon = icon;
  }
}
