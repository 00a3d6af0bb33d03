/*
 * Exposes the title view of a home title layout and declares its bindable click listener, section
 * state and page index, with one observable slot for the section.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.main.home.BlockSection;

public abstract class HomeTitleBinding extends ViewDataBinding {
  public final TextView titleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected BlockSection mHomeState;

  @Bindable
  protected Long mPageIndex;

  protected HomeTitleBinding(Object _bindingComponent, View _root,
      TextView titleText) {
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
  }
}
