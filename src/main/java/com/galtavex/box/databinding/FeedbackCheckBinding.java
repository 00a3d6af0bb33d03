/*
 * Declares the view holder for a layout with one check box, plus a bindable Feedback model and a
 * click listener. The 1 passed to the parent reserves one slot for observing the model.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Feedback;

public abstract class FeedbackCheckBinding extends ViewDataBinding {
  @Bindable
  protected Feedback feedback;

  @Bindable
  protected View.OnClickListener clickListener;

  public final CheckBox checkBox;

  protected FeedbackCheckBinding(Object _bindingComponent, View _root, CheckBox checkBox) {
    super(_bindingComponent, _root, 1);
    this.checkBox = checkBox;
  }
}
