/*
 * Binds a pull-to-refresh list screen: setVariable stores a CommentListViewModel, observers on its
 * three ObservableBoolean fields set dirty bits, and executeBindings sets the visibility of the
 * header icon, content layout and icon view and attaches click listeners that call back into the
 * view model. The included empty-state binding is handled as a child: invalidation, pending
 * checks, the lifecycle owner and each binding pass are forwarded to it. The refresh layout and
 * recycler view are exposed as fields but get no bindings here.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.common.comment.CommentListViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Drives view visibility from CommentListViewModel flags and hosts an included empty-state layout.
 * Dirty bits are 0x1 backToTopVisible, 0x2 empty, 0x4 goTopVisible, 0x8 viewModel and 0x10 a full invalidate.
 */
public final class RefreshListBinding extends RefreshListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots. The content layout in slot 1 includes R.layout.fz under the tag
    // main_empty_layout, and that binding lands in slot 4.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(1
        , new String[] {"main_empty_layout"}
        , new int[] {4}
        , new int[] {R.layout.fz});
    sViewsWithIds = new SparseIntArray();
    // The refresh layout and recycler view are found by id into slots 5 and 6, after the root,
    // content layout, header icon and icon view in slots 0 to 3 and the include in slot 4.
    sViewsWithIds.put(R.id.pullToRefreshLayout, 5);
    sViewsWithIds.put(R.id.recycleView, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // included empty layout
  @NonNull
  private final EmptyStateBindingBase emptyLayoutBinding;

  /**
   * Created lazily in executeBindings and reused across passes; setValue re-points them at the
   * current view model.
   */
  private LoadMoreClickListener mViewModelLoadMoreAndroidViewViewOnClickListener;

  private RefreshClickListener mViewModelRefreshAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
  }
  private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[3]
        , (PtrFrameLayout) bindings[5]
        , (RecyclerView) bindings[6]
        );
    this.headerIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyLayoutBinding = (EmptyStateBindingBase) bindings[4];
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this parent.
    setContainedBinding(this.emptyLayoutBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, yet every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c, 0x1f)
        // contains it, so all values are recomputed; the child keeps separate flags and is
        // invalidated as well.
        mDirtyFlags = 0x10L;
    }
    emptyLayoutBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts, since it runs from this binding's pass.
    if (emptyLayoutBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 190 is the id of the bound view model variable
    if (190 == variableId) {
      CommentListViewModel viewModel = (CommentListViewModel) variable;
      // Slot 3 observes the view model itself. A non-null object of another type throws on the
      // cast; null leaves all three flags false and clears the listeners on the next pass.
      updateRegistration(3, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner as this one.
    emptyLayoutBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 backToTopVisible, 1 emptyState, 2 goTopVisible,
    // 3 the view model; only fieldId 0 marks a change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingState(fieldId);
      case 1 :
        return onChangeViewModelEmptyState(fieldId);
      case 2 :
        return onChangeViewModelErrorState(fieldId);
      case 3 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModelEmptyState(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeViewModelErrorState(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock so changes arriving mid-pass set new bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoadingStateGet = false;
    boolean viewModelEmptyStateGet = false;
    boolean viewModelErrorStateGet = false;
    CommentListViewModel viewModel = this.viewModel;
    LoadMoreClickListener viewModelLoadMore = null;
    RefreshClickListener viewModelRefresh = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 is backToTopVisible, view model or full invalidate. Each flag block re-registers
        // its slot on the current view model's field, so after a view model swap the old field is
        // no longer observed.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableBoolean viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.backToTopVisible;
            }
            updateRegistration(0, viewModelLoadingState);
            if (viewModelLoadingState != null) {
                viewModelLoadingStateGet = viewModelLoadingState.get();
            }
        }
        // Listeners are only built for a non-null view model; otherwise both stay null and the
        // click listeners are cleared below.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            if (mViewModelLoadMoreAndroidViewViewOnClickListener == null) {
                mViewModelLoadMoreAndroidViewViewOnClickListener = new LoadMoreClickListener();
            }
            viewModelLoadMore = mViewModelLoadMoreAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelRefreshAndroidViewViewOnClickListener == null) {
                mViewModelRefreshAndroidViewViewOnClickListener = new RefreshClickListener();
            }
            viewModelRefresh = mViewModelRefreshAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean viewModelEmptyState = null;
            if (viewModel != null) {
                viewModelEmptyState = viewModel.emptyState;
            }
            updateRegistration(1, viewModelEmptyState);
            if (viewModelEmptyState != null) {
                viewModelEmptyStateGet = viewModelEmptyState.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean viewModelErrorState = null;
            if (viewModel != null) {
                viewModelErrorState = viewModel.goTopVisible;
            }
            updateRegistration(2, viewModelErrorState);
            if (viewModelErrorState != null) {
                viewModelErrorStateGet = viewModelErrorState.get();
            }
        }
    }
    // headerIcon clicks call onCommentClick and iconView clicks call onHeaderClick, each passing
    // the clicked view.
    if ((dirtyFlags & 0x18L) != 0) {
            this.headerIcon.setOnClickListener(viewModelLoadMore);
            this.iconView.setOnClickListener(viewModelRefresh);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            // backToTopVisible drives headerIcon, emptyState drives contentLayout and goTopVisible
            // drives iconView. Each reads false when there is no view model.
            DataBindingAdapters.setVisibleOrGone(this.headerIcon, viewModelLoadingStateGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.contentLayout, viewModelEmptyStateGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.iconView, viewModelErrorStateGet);
    }
    // Runs the included binding's pending updates as part of this pass, after this layout's own
    // views.
    executeBindingsOn(emptyLayoutBinding);
  }
  // Listener Stub Implementations
  public static final class LoadMoreClickListener implements View.OnClickListener{
    private CommentListViewModel value;
    public LoadMoreClickListener setValue(CommentListViewModel value) {
      this.value = value;
      // Returns null for a null view model, so no listener is attached and onClick never sees a
      // null value.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onCommentClick(arg0);
    }
  }
  public static final class RefreshClickListener implements View.OnClickListener{
    private CommentListViewModel value;
    public RefreshClickListener setValue(CommentListViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onHeaderClick(arg0);
    }
  }
}
