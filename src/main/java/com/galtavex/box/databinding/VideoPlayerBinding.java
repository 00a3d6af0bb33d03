/*
 * Concrete binding for the video player layout, built from a two-entry bindings array holding the
 * root and the PlayerView. No view depends on the view model. setVariable just stores the view
 * model without registering a listener or scheduling a rebind. executeBindings only clears the
 * dirty flags, which turns hasPendingBindings false.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galtavex.box.R;
import com.galtavex.box.module.common.player.VideoPlayerViewModel;

public final class VideoPlayerBinding extends VideoPlayerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The PlayerView is found by id and stored at index 1; the root sits at index 0.
    sViewsWithIds.put(R.id.videoPlayer, 1);
  }
  // views
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }
  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (PlayerView) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation; because executeBindings writes nothing, the pass it
        // schedules only clears the flags.
        dirtyFlags = 0x2L;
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
    if (190 == variableId) {
      // Only id 190 is accepted, and the view model is stored without updateRegistration or
      // notifyPropertyChanged, so no rebind is requested here.
      this.mViewModel = (VideoPlayerViewModel) variable;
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
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(int fieldId) {
    // Field id 0 from slot 0 sets 0x1 and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
