/*
 * Exposes the background image, title and list views of a home section layout, together with its
 * bindable click listener, section state and page index. The base class gets one observable slot,
 * which the subclass uses for the section.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.main.home.BlockSection;

public abstract class HomeSectionBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected BlockSection mHomeState;

  @Bindable
  protected long mPageIndex;

  protected HomeSectionBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, 1);
    this.backgroundImage = backgroundImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
