/*
 * Shows a page counter such as "3/10" on a round button over a photo pager, bound to a
 * PhotoViewerViewModel. The view model and its currentIndex and photoCount observables are watched
 * in registration slots 2, 0 and 1. A change to any of them sets a dirty bit through
 * onFieldChange, and executeBindings rebuilds the whole label from both values whenever any bit is
 * set.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.module.common.photoviewer.PhotoViewerViewModel;
import com.galtavex.box.sight.FixedTouchEventPointerIndexViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PagerCountBinding extends ViewPagerBinding {
  /**
   * Null because the layout has no included sub-layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The pager has no binding expression, so it is found by id and stored at index 2 of the
    // three-entry bindings array; index 0 is the root and 1 is the button.
    sViewsWithIds.put(R.id.viewPager, 2);
  }
  // views
  private final ConstraintLayout container;
  private final QMUIRoundButton pageButton;

  /**
   * Bits 0x1, 0x2 and 0x4 follow slots 0, 1 and 2, and 0x8 is set by invalidateAll; the 0xf mask
   * in executeBindings covers all four.
   */
  private long dirtyFlags = -1;
  public PagerCountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
  }
  private PagerCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (FixedTouchEventPointerIndexViewPager) bindings[2]
      );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.pageButton = (QMUIRoundButton) bindings[1];
    this.pageButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since 0x8 alone already forces a full pass.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 190 is accepted; the view model goes into the inherited mViewModel and slot 2
    // listens to it, so replacing it recomputes the label.
    if (190 == variableId) {
      PhotoViewerViewModel viewModel = (PhotoViewerViewModel) variable;
      updateRegistration(2, viewModel);
      this.mViewModel = viewModel;
      synchronized(this) {
        dirtyFlags |= 0x4L;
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
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentIndex(fieldId);
      case 1 :
        return onChangeViewModelPhotoCount(fieldId);
      case 2 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  /**
   * An ObservableInt reports field id 0 on each set, so every index change marks the label dirty.
   */
  private boolean onChangeViewModelCurrentIndex(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhotoCount(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change during the pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int ViewModelPhotoCountInt0 = 0;
    String viewModelPageText = null;
    PhotoViewerViewModel viewModel = mViewModel;
    int viewModelCurrentIndexGet = 0;
    int javaLangStringViewModelCurrentIndexGetJavaLangString = 0;
    ObservableInt viewModelCurrentIndex = null;
    ObservableInt viewModelPhotoCount = null;
    String javaLangStringViewModelCurrentIndexGet10 = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if (viewModel != null) {
          // read viewModel.currentIndex
          viewModelCurrentIndex = viewModel.currentIndex;
          // read viewModel.photoCount
          viewModelPhotoCount = viewModel.photoCount;
        }
        // Re-registered on each pass, so a replaced ObservableInt is observed and a null one drops
        // the old listener.
        updateRegistration(0, viewModelCurrentIndex);
        updateRegistration(1, viewModelPhotoCount);


        // Missing observables leave both numbers at 0, so a null view model shows "1/0".
        if (viewModelCurrentIndex != null) {
          // read viewModel.currentIndex.get()
          viewModelCurrentIndexGet = viewModelCurrentIndex.get();
        }
        if (viewModelPhotoCount != null) {
          // read viewModel.photoCount.get()
          ViewModelPhotoCountInt0 = viewModelPhotoCount.get();
        }


        // read (viewModel.currentIndex.get()) + (1)
        javaLangStringViewModelCurrentIndexGetJavaLangString = (viewModelCurrentIndexGet) + (1);


        // read ((viewModel.currentIndex.get()) + (1)) + ("/")
        javaLangStringViewModelCurrentIndexGet10 = (javaLangStringViewModelCurrentIndexGetJavaLangString) + ("/");


        // read (((viewModel.currentIndex.get()) + (1)) + ("/")) + (viewModel.photoCount.get())
        viewModelPageText = (javaLangStringViewModelCurrentIndexGet10) + (ViewModelPhotoCountInt0);
    }
    // The label is (currentIndex + 1) + "/" + photoCount, with the addition done on ints before
    // concatenation, so index 2 of 10 photos shows "3/10".
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.pageButton, viewModelPageText);
    }
  }
}
