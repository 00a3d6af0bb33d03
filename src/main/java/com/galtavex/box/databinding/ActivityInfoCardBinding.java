/*
 * Declares the binding type for an activity card layout. It keeps final references to the icon,
 * name, start-time and end-time views for callers, and it holds the bound ActivityInfo that a
 * concrete subclass reads when it refreshes those views.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.ActivityInfo;

public abstract class ActivityInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView endTimeView;

  @Bindable
  protected ActivityInfo activityInfo;

  protected ActivityInfoCardBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView nameView, TextView startTimeView, TextView endTimeView) {
    // The 1 reserves one observable slot, which the subclass uses to listen to the bound
    // ActivityInfo.
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.nameView = nameView;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
  }
}
