/*
 * Binds a LoadingViewModel to a relative layout that overlays a loading view and an optional
 * message. Changes recorded by setVariable and the observable callbacks become bits in
 * mDirtyFlags: 0x1 visible, 0x2 dismissible, 0x4 loading text, 0x8 the view model and 0x10 a full
 * rebind. executeBindings takes and clears these bits, reads and re-registers only the affected
 * observables, then sets the root background from dismissible, a click listener on the root from
 * visible, and the message text and its visibility from loadingText.
 */
package com.lannetix.c.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannetix.binding.layout.AppResources;
import com.lannetix.binding.layout.BindingIds;
import com.peldevia.common.states.LoadingViewModel;
import com.peldevia.common.widg.QMUILoadingView;

public final class LoadingLayoutBinding extends LoadingBaseBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids are mapped by id rather than tag: the LinearLayout id goes to index 2 and
    // progressBar1 to index 3, which the constructor casts to QMUILoadingView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.LinearLayout, 2);
    sViewsWithIds.put(AppResources.ViewIds.progressBar1, 3);
  }

  // views
  private final RelativeLayout rootLayout;
  // listeners
  private LoadingClickListener clickListener;

  private long mDirtyFlags = -1L;

  public LoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Four entries: index 0 the root, 1 the text view, and 2 and 3 from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoadingLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[2], (QMUILoadingView) bindings[3], (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the two tag-located views are cleared here; indices 2 and 3 were found by id.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies in every mask checked by executeBindings, so all three observables are re-read;
      // e.g. 0x10 & 0x1c = 0x10.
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
      LoadingViewModel viewModel = (LoadingViewModel) variable;
      // Slot 3 follows the view model itself; a null view model clears the registration.
      updateRegistration(3, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      notifyPropertyChanged(BindingIds.viewModel);
      super.requestRebind();
    }
    else {
      // Unknown ids return false and leave all state untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot 0 is viewModel.visible, 1 dismissible, 2 text, 3 the viewModel. Each handler sets the
    // matching bit, and only for BindingIds._all
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading(object, fieldId);
      case 1 :
        return onChangeViewModelVisible(object, fieldId);
      case 2 :
        return onChangeViewModelText(object, fieldId);
      case 3 :
        return onChangeViewModel(object, fieldId);
    }
    return false;
  }

  /**
   * Marks bit 0x1, which executeBindings treats as a visible change and answers by updating the
   * root click listener.
   */
  private boolean onChangeViewModelLoading(Object object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks bit 0x2, which makes executeBindings recompute the root background from dismissible.
   */
  private boolean onChangeViewModelVisible(Object object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelText(Object object, int fieldId) {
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
      // Taking and zeroing the bits under one lock means a notification during this pass schedules
      // another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelVisibleGet = false;
    boolean viewModelDismissibleGet = false;
    int viewModelDismissibleAndroidColorWhiteAndroidColorTransparent = 0;
    int viewModelTextNullViewGONEViewVISIBLE = 0;
    java.lang.String viewModelText = null;
    LoadingClickListener viewModelClickListener = null;
    boolean viewModelTextNull = false;
    LoadingViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        ObservableBoolean viewModelVisible = viewModel != null ? viewModel.visible : null;
        // Re-points slot 0 at the current view model's visible field so an old view model's flag
        // no longer triggers rebinds.
        updateRegistration(0, viewModelVisible);
          // read viewModel.visible
        viewModelVisibleGet = viewModelVisible != null ? viewModelVisible.get() : false;
        // Bit 0x400 records visible true and 0x200 false; only 0x400 is consulted later, to decide
        // whether a listener is built.
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelVisibleGet) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableBoolean viewModelDismissible = viewModel != null ? viewModel.dismissible : null;
        updateRegistration(1, viewModelDismissible);
          // read viewModel.dismissible
        viewModelDismissibleGet = viewModelDismissible != null ? viewModelDismissible.get() : false;
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelDismissibleGet) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }

          // read viewModel.dismissible ? @android:color/white : @android:color/transparent
        viewModelDismissibleAndroidColorWhiteAndroidColorTransparent = ((viewModelDismissibleGet) ? (getColorFromResource(rootLayout, android.R.color.white)) : (getColorFromResource(rootLayout, android.R.color.transparent)));
      }
      // A null view model and a null loadingText both yield a null message, which hides the text
      // view; an empty string still leaves it VISIBLE.
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableField<String> viewModelTextField = viewModel != null ? viewModel.loadingText : null;
        updateRegistration(2, viewModelTextField);
          // read viewModel.text
        viewModelText = viewModelTextField != null ? viewModelTextField.get() : null;

          // read viewModel.text == null
        viewModelTextNull = viewModelText == null;
        if((dirtyFlags & 0x1cL) != 0) {
          if(viewModelTextNull) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
          // read viewModel.text == null ? View.GONE : View.VISIBLE
        viewModelTextNullViewGONEViewVISIBLE = ((viewModelTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // the click listener is only needed while viewModel.visible is true
    if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
      // The cached listener is reused across passes and re-pointed at the current view model.
      viewModelClickListener = ((clickListener == null) ? (clickListener = new LoadingClickListener()) : clickListener).setViewModel(viewModel);
    }
    // Runs for dismissible, view model or full-rebind changes, replacing the background drawable
    // each time.
    if ((dirtyFlags & 0x1aL) != 0) {

      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelDismissibleAndroidColorWhiteAndroidColorTransparent));
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Runs whenever visible or the view model changed: with visible false it passes null,
      // removing the root's listener; e.g. visible true sets 0x400 above, so the cached listener
      // is attached.
      this.rootLayout.setOnClickListener(viewModelVisibleGet ? viewModelClickListener : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      TextViewBindingAdapter.setText(this.textView, viewModelText);
      this.textView.setVisibility(viewModelTextNullViewGONEViewVISIBLE);
    }
  }
      // Listener Stub Implementations
        public static final class LoadingClickListener implements View.OnClickListener{
            /**
             * Set by executeBindings; onClick never reads it, so a tap on the root while loading
             * has no further effect.
             */
            private LoadingViewModel viewModel;
            public LoadingClickListener setViewModel(LoadingViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
            }
        }
}
