/*
 * Two-way binds an edit text to PublishCommentViewModel.content. executeBindings pushes the
 * content string into the edit text through DataBindingAdapters.bindEditText, and an
 * InverseBindingListener attached as a text watcher writes user edits back into content, whose
 * observer then marks the text dirty again. Bit 0x1 is the content field, 0x2 the view model and
 * 0x4 a full invalidate; the two recycler views are only exposed as fields.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.comment.publish.PublishCommentViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class SearchFragmentBinding extends SearchBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 come from ids; slot 0 is the root container and slot 1 the tagged edit text,
    // giving four slots.
    sViewsWithIds.put(R.id.typeRecyclerView, 2);
    sViewsWithIds.put(R.id.imageList, 3);
  }

  // views
  @NonNull
  private final LinearLayout container;

  // last content value pushed into the edit text
  private String searchEditandroidTextAttr;

  // writes the edited text back into viewModel.content
  private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the edit text's current string; if the view model or its content field is null, the
      // edit is not stored anywhere.
      String text = TextViewBindingAdapter.getTextString(searchEdit);
      PublishCommentViewModel viewModel = SearchFragmentBinding.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelContent = viewModel.content;
        if (viewModelContent != null) {
          viewModelContent.set(text);
        }
      }
    }
  };

  private long mDirtyFlags = -1L;

  public SearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
  }
  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed as imageList and slot 2 as typeList, matching the ids registered above.
    super(bindingComponent, root
        , (EditText) bindings[1]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    this.searchEdit.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 installs the text watcher, so it is attached on the first pass and on later
        // full invalidates, not on each content change.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 190 is the id of the bound view model variable
    if (190 == variableId) {
      PublishCommentViewModel viewModel = (PublishCommentViewModel) variable;
      // Slot 1 observes the view model; replacing it sets 0x2, so content is read again and slot 0
      // is re-registered on the new field.
      updateRegistration(1, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent(fieldId);
      case 1 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelContentGet = null;
    PublishCommentViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelContent = null;

    // 0x7 covers all three bits, so any change re-reads content; a null view model or content
    // field pushes null into the edit text.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelContent = viewModel.content;
            }
        updateRegistration(0, viewModelContent);

            if (viewModelContent != null) {
                viewModelContentGet = viewModelContent.get();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The string pushed on the previous pass is passed along with the new one.
        DataBindingAdapters.bindEditText(this.searchEdit, searchEditandroidTextAttr, viewModelContentGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchEditandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Stored only after bindEditText, so the next pass hands this value over as the previous
        // one.
        searchEditandroidTextAttr = viewModelContentGet;
    }
  }
}
