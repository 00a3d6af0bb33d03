/*
 * Holds the list and title views exposed to callers, plus the bindable category that the concrete
 * binding reads and replaces.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.data.model.Category;

public abstract class CategoryDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected Category mCategory;

  protected CategoryDetailBindingBase(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView titleView) {
    // The count 1 reserves one observer slot, which the subclass fills with the category at index
    // 0.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
