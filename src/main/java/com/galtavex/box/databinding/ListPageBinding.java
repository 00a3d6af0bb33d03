/*
 * Abstract binding base holding a RecyclerView and a bindable SubjectViewModel; QuoteItemBinding
 * extends it.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.main.subject.SubjectViewModel;

public abstract class ListPageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  @Bindable
  protected SubjectViewModel viewModel;

  protected ListPageBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // Reserves two observable slots, matching the title and expanded fields that QuoteItemBinding
    // registers.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
  }
}
