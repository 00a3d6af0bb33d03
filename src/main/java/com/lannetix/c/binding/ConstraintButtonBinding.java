/*
 * Binds an ErrorViewModel to a constraint layout holding a message text view and a button.
 * setVariable and the observable callbacks record which inputs changed as bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits, re-registers the observable
 * fields it reads, and updates only the views whose inputs changed. Bit 0x1 is the error text, 0x2
 * visibility, 0x4 the button text, 0x8 the view model itself and 0x10 a full rebind. The two
 * nested listeners are cached across passes and re-pointed at the current view model.
 */
package com.lannetix.c.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannetix.binding.layout.BindingIds;
import com.peldevia.common.states.ErrorViewModel;

public final class ConstraintButtonBinding extends ButtonTextBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;
  // listeners
  private EmptyClickListener emptyClickListener;
  private ViewModelClickListener viewModelClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ConstraintButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for three entries, found by tag since no id map or includes are given:
    // index 0 the root layout, 1 the text view, 2 the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ConstraintButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[1]);
    // Clears the tags mapBindings used to locate these views.
    this.button.setTag(null);
    this.textView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask checked in executeBindings, so the next pass rebinds all views;
      // e.g. 0x10 & 0x19 = 0x10, which is non-zero.
      mDirtyFlags = 16;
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
    if (BindingIds.viewModel == variableId) {
      ErrorViewModel viewModel = (ErrorViewModel) variable;
      // Moves observable slot 3 to the new view model so its change notifications reach
      // onChangeViewModel; a null view model leaves the slot unregistered.
      updateRegistration(3, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      notifyPropertyChanged(BindingIds.viewModel);
      super.requestRebind();
    }
    else {
      // Any other id is rejected so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Only a BindingIds._all notification
    // sets a bit, and returning true asks for a rebind
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelText(object, fieldId);
      case 1 :
        return onChangeViewModelVisible(object, fieldId);
      case 2 :
        return onChangeViewModelButtonText(object, fieldId);
      case 3 :
        return onChangeViewModel(object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelText(Object object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVisible(Object object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelButtonText(Object object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(Object object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the bits under the lock, so a change that arrives during this pass
      // sets fresh bits and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelButtonText = null;
    int viewModelVisibleViewVISIBLEViewGONE = 0;
    boolean viewModelVisibleGet = false;
    ViewModelClickListener viewModelViewModelClickListener = null;
    java.lang.String viewModelText = null;
    EmptyClickListener viewModelEmptyClickListener = null;
    ErrorViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        ObservableField<String> viewModelTextField = viewModel != null ? viewModel.errorText : null;
        // Re-points slot 0 at the current view model's errorText field, so changes to a field of
        // an older view model stop triggering rebinds.
        updateRegistration(0, viewModelTextField);
          // read viewModel.text
        viewModelText = viewModelTextField != null ? viewModelTextField.get() : null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // A null view model yields false, which maps to View.GONE, so the button stays hidden
        // while no view model is bound.
        ObservableBoolean viewModelVisible = viewModel != null ? viewModel.visible : null;
        updateRegistration(1, viewModelVisible);
          // read viewModel.visible
        viewModelVisibleGet = viewModelVisible != null ? viewModelVisible.get() : false;
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelVisibleGet) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
          // read viewModel.visible ? View.VISIBLE : View.GONE
        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableField<String> viewModelButtonTextField = viewModel != null ? viewModel.refreshText : null;
        updateRegistration(2, viewModelButtonTextField);
          // read viewModel.buttonText
        viewModelButtonText = viewModelButtonTextField != null ? viewModelButtonTextField.get() : null;
      }
      // Listeners are only built for a non-null view model; otherwise both locals stay null and
      // the setOnClickListener calls below remove any earlier listeners.
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {

        // Reuses the cached instance after the first pass; setViewModel returns the listener
        // itself because the view model is non-null here.
        viewModelEmptyClickListener = ((emptyClickListener == null) ? (emptyClickListener = new EmptyClickListener()) : emptyClickListener).setViewModel(viewModel);


        viewModelViewModelClickListener = ((viewModelClickListener == null) ? (viewModelClickListener = new ViewModelClickListener()) : viewModelClickListener).setViewModel(viewModel);
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.button.setOnClickListener(viewModelViewModelClickListener);
      this.rootLayout.setOnClickListener(viewModelEmptyClickListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      TextViewBindingAdapter.setText(this.button, viewModelButtonText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.button.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.textView, viewModelText);
    }
    // Only a full rebind reaches this, so the white background is applied at startup and on
    // invalidateAll, not on view model changes.
    if ((dirtyFlags & 0x10L) != 0) {


      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(getColorFromResource(rootLayout, android.R.color.white)));
    }
  }
      // Listener Stub Implementations
        public static final class ViewModelClickListener implements View.OnClickListener{
            /**
             * Set by executeBindings before the listener is attached; onClick forwards the clicked
             * view to this view model's dispatchClick.
             */
            private ErrorViewModel viewModel;
            public ViewModelClickListener setViewModel(ErrorViewModel viewModel) {
                this.viewModel = viewModel;
                // Returning null for a null view model lets callers pass the result straight to
                // setOnClickListener to clear the listener.
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                      
                viewModel.dispatchClick(arg0);
            }
        }

        /**
         * Attached to the root layout; its onClick is empty, so a tap on the background calls no
         * view model method.
         */
        public static final class EmptyClickListener implements View.OnClickListener{
            private ErrorViewModel viewModel;
            public EmptyClickListener setViewModel(ErrorViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
            }
        }
}
