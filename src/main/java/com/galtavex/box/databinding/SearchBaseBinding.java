/*
 * Abstract base for a comment publishing form: an edit text, two recycler views and the
 * PublishCommentViewModel variable, with two observed slots for the view model's content field and
 * the view model itself.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.comment.publish.PublishCommentViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding {
  protected SearchBaseBinding(Object bindingComponent, View root, EditText searchEdit,
      RecyclerView imageList, RecyclerView typeList) {
    super(bindingComponent, root, 2);
    this.searchEdit = searchEdit;
    this.imageList = imageList;
    this.typeList = typeList;
  }

  @Bindable
  protected PublishCommentViewModel viewModel;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RecyclerView typeList;

}
