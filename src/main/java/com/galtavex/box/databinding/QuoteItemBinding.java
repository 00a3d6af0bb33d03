/*
 * Concrete ListPageBinding for a layout whose views show a SubjectViewModel's title and expanded
 * state. Changes to the title or expanded observables set dirty bits through onFieldChange.
 * executeBindings clears the bits, reads only what they require, and writes text, visibility flags
 * and a click handler. Setting a new view model marks its own bit, but the view model object
 * itself is not observed; only its two fields are.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.main.subject.SubjectViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class QuoteItemBinding extends ListPageBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the RecyclerView id to index 5, so mapBindings places that expression-free view in
    // bindings[5] for the superclass field.
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  private final LinearLayout mboundView0;

  private final ConstraintLayout mboundView1;

  private final TextView mboundView2;

  private final LinearLayout mboundView3;

  private final TextView mboundView4;

  private QuoteClickHandler mViewModelClickHandlersClickAndroidViewViewOnClickListener;

  /**
   * Bits: 0x1 is title, 0x2 expanded, 0x4 view model and 0x8 full rebind. The constructor's
   * invalidateAll replaces the initial all-ones value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public QuoteItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private QuoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes 0 to 4 are the views with expressions, kept in private fields; index 5 is the
    // RecyclerView.
    super(bindingComponent, root, (RecyclerView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask executeBindings tests, so this bit alone re-evaluates all
        // expressions.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (190 == variableId) {
      // Unlike title and expanded, the view model is not passed to updateRegistration, so only
      // replacing it through this method marks bit 0x4.
      this.viewModel = (SubjectViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is viewModel.title and slot 1 is viewModel.expanded, as registered in
    // executeBindings. Returning true schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle(fieldId);
      case 1 :
        return onChangeViewModelLoading(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitle(int fieldId) {
    // Only field id 0 sets the bit; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(int fieldId) {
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
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Flags are taken and cleared under the lock, so a change during this bind schedules its
        // own pass.
        mDirtyFlags = 0;
    }
    SubjectViewModel viewModel = this.viewModel;
    boolean viewModelLoadingNot;
    String viewModelTitleGet;
    QuoteClickHandler viewModelClickHandler;
    String viewModelTitleQuoted;
    boolean viewModelLoadingGet;

    if ((dirtyFlags & 0xfL) != 0) {
      // The handler object is created once and reused. setValue returns null for a null view
      // model, which clears the click listener.
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        QuoteClickHandler handler = mViewModelClickHandlersClickAndroidViewViewOnClickListener;
        if (handler == null) {
          handler = new QuoteClickHandler();
          mViewModelClickHandlersClickAndroidViewViewOnClickListener = handler;
        }
        viewModelClickHandler = handler.setValue(viewModel);
      } else {
        viewModelClickHandler = null;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.title
        ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
        updateRegistration(0, viewModelTitle);
        viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
        // title wrapped in quotation marks
        viewModelTitleQuoted = "\u201c".concat(String.valueOf(viewModelTitleGet)) + "\u201d";
      } else {
        viewModelTitleGet = null;
        viewModelTitleQuoted = null;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // read viewModel.expanded
        ObservableBoolean viewModelLoading = viewModel != null ? viewModel.expanded : null;
        updateRegistration(1, viewModelLoading);
        viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
        // The negation drives mboundView3, so mboundView1 and mboundView3 always receive opposite
        // flags.
        viewModelLoadingNot = !viewModelLoadingGet;
      } else {
        viewModelLoadingNot = false;
        viewModelLoadingGet = false;
      }
    } else {
      viewModelLoadingNot = false;
      viewModelTitleQuoted = null;
      viewModelClickHandler = null;
      viewModelLoadingGet = false;
      viewModelTitleGet = null;
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Applied only when expanded, the view model or a full rebind changed (mask 0xe).
      DataBindingAdapters.setVisibleOrGone(this.mboundView1, viewModelLoadingGet);
      DataBindingAdapters.setVisibleOrGone(this.mboundView3, viewModelLoadingNot);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
      TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleQuoted);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Only mboundView2, the plain title text, gets the click listener; the quoted copy in
      // mboundView4 gets none.
      this.mboundView2.setOnClickListener(viewModelClickHandler);
    }
  }

    // Listener Stub Implementations
    public static final class QuoteClickHandler implements View.OnClickListener {
        private SubjectViewModel value;
        public QuoteClickHandler setValue(SubjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
          // A click calls ensureSession on the view model bound at the last rebind.
          this.value.ensureSession();
        }
    }
}
