/*
 * Binds a comment editor screen to a CommentViewModel: five image views pick a rating from 1 to 5,
 * a toggle view and a submit text forward clicks to the view model, and a counter text shows the
 * text length out of 200. setVariable stores the view model, and observers registered through
 * updateRegistration set bits in mDirtyFlags; executeBindings later snapshots those bits and
 * updates only the affected views. Bit 0x1 is the rating, 0x2 the view model, 0x4 the text length
 * and 0x8 a full invalidate. One listener object of each kind is cached and re-pointed at the
 * current view model on each rebind.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.module.common.comment.CommentViewModel;

/**
 * The view fields inherited from BaseEditorBinding are filled from slots of the mapped bindings
 * array in the private constructor.
 */
public final class EditorLayoutBinding extends BaseEditorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These views are found by id rather than by binding tag, and land in slots 9, 10 and 11 of
    // the 12-slot bindings array that the constructors read.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line1, 9);
    sViewsWithIds.put(R.id.line2, 10);
    sViewsWithIds.put(R.id.edit, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView submitText;

  @NonNull
  private final TextView countText;

  // listeners
  private SelectThreeClickListener mViewModelOnSelectThreeAndroidViewViewOnClickListener;

  /**
   * Like the other listener fields, this starts null, is created the first time executeBindings
   * sees a non-null view model, and is then reused.
   */
  private ToggleClickListener mViewModelOnBackClickAndroidViewViewOnClickListener;

  private SelectOneClickListener mViewModelOnSelectOneAndroidViewViewOnClickListener;

  private SelectTwoClickListener mViewModelOnSelectTwoAndroidViewViewOnClickListener;

  private SelectFourClickListener mViewModelOnSelectFourAndroidViewViewOnClickListener;

  private SelectFiveClickListener mViewModelOnSelectFiveAndroidViewViewOnClickListener;

  private ConfirmClickListener mViewModelSubmitAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, the
   * full-invalidate bit that selects every branch of executeBindings.
   */
  private long mDirtyFlags = -1L;

  public EditorLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and returns a 12-slot view array, which the private
    // constructor casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
  }
  private EditorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the toggle view, 3 to 7 the five option images, 9 and 10 the two line views and 11
    // the edit text; slot 0 is the root, 2 the submit text and 8 the counter.
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (EditText) bindings[11]
        , (View) bindings[9]
        , (View) bindings[10]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        );
    // Clears the tag on each bound view; setRootTag and invalidateAll then queue the first full
    // binding pass.
    this.toggleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitText = (TextView) bindings[2];
    this.submitText.setTag(null);
    this.countText = (TextView) bindings[8];
    this.countText.setTag(null);
    this.option1View.setTag(null);
    this.option2View.setTag(null);
    this.option3View.setTag(null);
    this.option4View.setTag(null);
    this.option5View.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x8 is enough, because every mask tested in executeBindings (0xa, 0xb, 0xe,
        // 0xf) includes that bit.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial all-ones value, counts as pending.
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
      // A non-null object of another type throws ClassCastException here; null is accepted and
      // clears listeners and values on the next pass. Registering slot 1 routes property changes
      // on the view model back through onFieldChange as localFieldId 1.
      CommentViewModel viewModel = (CommentViewModel) variable;
      updateRegistration(1, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
    }
    else {
      // Other variable ids are ignored and reported by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 the rating observable, 1 the view
    // model, 2 the text length observable. Each handler reacts only to fieldId 0 and sets the
    // matching dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRating(fieldId);
      case 1 :
        return onChangeViewModel(fieldId);
      case 2 :
        return onChangeViewModelTextLength(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRating(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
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
  private boolean onChangeViewModelTextLength(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a change arriving while views are
    // updated sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommentViewModel viewModel = this.viewModel;
    SelectThreeClickListener selectThreeListener = null;
    ToggleClickListener toggleListener = null;
    SelectOneClickListener selectOneListener = null;
    SelectTwoClickListener selectTwoListener = null;
    SelectFourClickListener selectFourListener = null;
    SelectFiveClickListener selectFiveListener = null;
    ConfirmClickListener confirmListener = null;
    Drawable option2Drawable = null;
    Drawable option3Drawable = null;
    Drawable option4Drawable = null;
    Drawable option5Drawable = null;
    String textLengthText = null;

    // 0xf covers all four source bits; when none is set every local stays null and no view is
    // touched below.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xa is the view model or full-invalidate bit. With a null view model the listeners stay
        // null, so the setOnClickListener calls below remove the clicks.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            if (mViewModelOnSelectThreeAndroidViewViewOnClickListener == null) {
                mViewModelOnSelectThreeAndroidViewViewOnClickListener = new SelectThreeClickListener();
            }
            selectThreeListener = mViewModelOnSelectThreeAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelOnBackClickAndroidViewViewOnClickListener == null) {
                mViewModelOnBackClickAndroidViewViewOnClickListener = new ToggleClickListener();
            }
            toggleListener = mViewModelOnBackClickAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelOnSelectOneAndroidViewViewOnClickListener == null) {
                mViewModelOnSelectOneAndroidViewViewOnClickListener = new SelectOneClickListener();
            }
            selectOneListener = mViewModelOnSelectOneAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelOnSelectTwoAndroidViewViewOnClickListener == null) {
                mViewModelOnSelectTwoAndroidViewViewOnClickListener = new SelectTwoClickListener();
            }
            selectTwoListener = mViewModelOnSelectTwoAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelOnSelectFourAndroidViewViewOnClickListener == null) {
                mViewModelOnSelectFourAndroidViewViewOnClickListener = new SelectFourClickListener();
            }
            selectFourListener = mViewModelOnSelectFourAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelOnSelectFiveAndroidViewViewOnClickListener == null) {
                mViewModelOnSelectFiveAndroidViewViewOnClickListener = new SelectFiveClickListener();
            }
            selectFiveListener = mViewModelOnSelectFiveAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelSubmitAndroidViewViewOnClickListener == null) {
                mViewModelSubmitAndroidViewViewOnClickListener = new ConfirmClickListener();
            }
            confirmListener = mViewModelSubmitAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // 0xb adds the rating bit. Re-registering slot 0 moves the observer onto the current view
        // model's rating, or drops it for a null view model, in which case rating reads 0.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableInt viewModelRating = null;
            if (viewModel != null) {
                viewModelRating = viewModel.rating;
            }
            updateRegistration(0, viewModelRating);
            int rating = 0;
            if (viewModelRating != null) {
                rating = viewModelRating.get();
            }
            boolean ratingAboveTwo = rating > 2;
            boolean ratingAboveFour = rating > 4;
            boolean ratingAboveThree = rating > 3;
            boolean ratingAboveOne = rating > 1;
            // mark which drawable branch was taken
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= ratingAboveTwo ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= ratingAboveFour ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= ratingAboveThree ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= ratingAboveOne ? 0x20L : 0x10L;
            }
            // Option n (2 to 5) shows g6 when rating is at least n and g7 otherwise. For rating 3,
            // options 2 and 3 get g6 and options 4 and 5 get g7. Option 1's drawable is never set
            // here.
            option3Drawable = ratingAboveTwo ? getDrawableFromResource(this.option3View, R.drawable.g6)
                    : getDrawableFromResource(this.option3View, R.drawable.g7);
            option5Drawable = ratingAboveFour ? getDrawableFromResource(this.option5View, R.drawable.g6)
                    : getDrawableFromResource(this.option5View, R.drawable.g7);
            option4Drawable = ratingAboveThree ? getDrawableFromResource(this.option4View, R.drawable.g6)
                    : getDrawableFromResource(this.option4View, R.drawable.g7);
            option2Drawable = ratingAboveOne ? getDrawableFromResource(this.option2View, R.drawable.g6)
                    : getDrawableFromResource(this.option2View, R.drawable.g7);
        }
        // 0xe adds the text length bit; a missing view model or observable shows 0. A length of 37
        // renders as "37/200".
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt viewModelTextLength = null;
            if (viewModel != null) {
                viewModelTextLength = viewModel.textLength;
            }
            updateRegistration(2, viewModelTextLength);
            textLengthText = (viewModelTextLength != null ? viewModelTextLength.get() : 0) + "/200";
        }
    }
    // Each block below tests the same mask as the step that computed its value, so a view is only
    // updated when that value was recomputed.
    if ((dirtyFlags & 0xaL) != 0) {
        this.toggleView.setOnClickListener(toggleListener);
        this.submitText.setOnClickListener(confirmListener);
        this.option1View.setOnClickListener(selectOneListener);
        this.option2View.setOnClickListener(selectTwoListener);
        this.option3View.setOnClickListener(selectThreeListener);
        this.option4View.setOnClickListener(selectFourListener);
        this.option5View.setOnClickListener(selectFiveListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.countText, textLengthText);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.option2View, option2Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.option3View, option3Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.option4View, option4Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.option5View, option5Drawable);
    }
  }
  // Listener Stub Implementations
  public static final class SelectThreeClickListener implements View.OnClickListener{
    private CommentViewModel value;
    /**
     * Returns null for a null view model so no listener gets attached; otherwise returns itself,
     * which is why onClick can use value without a null check.
     */
    public SelectThreeClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        // Writing 3 into the observable rating fires the slot 0 observer, sets bit 0x1 and redraws
        // the option images on the next pass.
        this.value.rating.set(3);
    }
  }
  public static final class ToggleClickListener implements View.OnClickListener{
    private CommentViewModel value;
    public ToggleClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onBackClick();
    }
  }
  public static final class SelectOneClickListener implements View.OnClickListener{
    private CommentViewModel value;
    public SelectOneClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        // Rating 1 leaves options 2 to 5 on g7, since 1 is not greater than 1.
        this.value.rating.set(1);
    }
  }
  public static final class SelectTwoClickListener implements View.OnClickListener{
    private CommentViewModel value;
    public SelectTwoClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.rating.set(2);
    }
  }
  public static final class SelectFourClickListener implements View.OnClickListener{
    private CommentViewModel value;
    public SelectFourClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.rating.set(4);
    }
  }
  public static final class SelectFiveClickListener implements View.OnClickListener{
    private CommentViewModel value;
    public SelectFiveClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.rating.set(5);
    }
  }
  public static final class ConfirmClickListener implements View.OnClickListener{
    private CommentViewModel value;
    public ConfirmClickListener setValue(CommentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        // Attached to the submit text; each click calls submit on the view model.
        this.value.submit();
    }
  }
}
