/*
 * Declares the binding type for a news list item. It exposes the item's cover image and four text
 * views, and it holds the bound GameNews that a concrete subclass reads to fill them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.GameNews;

public abstract class GameNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected GameNews gameNews;

  protected GameNewsItemBinding(Object _bindingComponent, View _root,
      ImageView coverImage, TextView titleView, TextView subtitleView, TextView typeView,
      TextView timeView) {
    // Reserves one observable slot, which the subclass uses to listen to the bound GameNews.
    super(_bindingComponent, _root, 1);
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.typeView = typeView;
    this.timeView = timeView;
  }
}
