/*
 * Declares the view holder for a layout that shows an ActivityInfo. It holds a LinearLayout
 * container and title, description, time and status text views, each a final field set once by the
 * constructor, plus a bindable activityInfo. The 1 passed to the parent reserves one slot for
 * observing an object.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.ActivityInfo;

public abstract class ActivityInfoBinding extends ViewDataBinding {
  @Bindable
  protected ActivityInfo activityInfo;

  public final LinearLayout container;

  public final TextView descText;

  public final TextView statusText;

  public final TextView timeText;

  public final TextView titleText;

  protected ActivityInfoBinding(Object _bindingComponent, View _root, LinearLayout container,
      TextView descText, TextView statusText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.descText = descText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
