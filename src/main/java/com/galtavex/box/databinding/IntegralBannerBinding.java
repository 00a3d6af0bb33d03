/*
 * Binds a MallState to the banner header: the ad list's size decides whether the page indicator
 * shows, the integral value becomes the amount text, and three reusable click listeners pass taps
 * to the state's handlers. Changes arrive through observation slots 0 (ad list), 1 (integral) and
 * 2 (view model), which set bits 0x1, 0x2 and 0x4 in mDirtyFlags, while invalidateAll sets 0x8.
 * After requestRebind, executeBindings takes and clears the bits under the lock. It then refreshes
 * only the views whose mask overlaps them.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.module.integral.mall.MallState;
import com.galtavex.box.sight.FixQMUIViewPager;
import com.galtavex.box.sight.InkPageIndicator;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

public final class IntegralBannerBinding extends BannerHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by resource id fill binding slots 7 to 13. Slots 0 to 6 come from the layout's
    // binding tags, which the constructor clears with setTag(null).
    sViewsWithIds.put(R.id.vpBanner, 7);
    sViewsWithIds.put(R.id.vBg1, 8);
    sViewsWithIds.put(R.id.tvSpace, 9);
    sViewsWithIds.put(R.id.vBg2, 10);
    sViewsWithIds.put(R.id.imageView2, 11);
    sViewsWithIds.put(R.id.tvId1, 12);
    sViewsWithIds.put(R.id.tvId2, 13);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout1;

  /**
   * Holds the RuleClickListener, whose clicks call MallState.onMakeClick; executeBindings attaches
   * it to tvSign.
   */
  private RuleClickListener idClickHandler;

  /**
   * One ButtonClickListener instance forwards to onRefreshClick and is attached to imageRight,
   * tvAmount and tvLabel.
   */
  private ButtonClickListener buttonClickHandler;

  /**
   * Holds the IdClickListener, which calls onRecordClick; executeBindings attaches it to tvRule.
   */
  private IdClickListener ruleClickHandler;

  public IntegralBannerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 14-slot view array from the root, and the private constructor casts the
    // slots into the base fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private IntegralBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices pair with base fields in this order, for example imageLeft takes slot 11
    // (imageView2), tvTip slot 9 (tvSpace) and viewPager slot 7 (vpBanner).
    super(bindingComponent, root
        , (ImageView) bindings[11], (ImageView) bindings[4], (InkPageIndicator) bindings[1]
        , (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[2]
        , (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (android.view.View) bindings[8]
        , (android.view.View) bindings[10], (FixQMUIViewPager) bindings[7]);
    this.imageRight.setTag(null);
    // Slot 0 is the layout's root, kept only so its tag can be cleared.
    this.rootLayout1 = (ConstraintLayout) bindings[0];
    this.rootLayout1.setTag(null);
    this.pageIndicator.setTag(null);
    this.tvAmount.setTag(null);
    this.tvLabel.setTag(null);
    this.tvRule.setTag(null);
    this.tvSign.setTag(null);
    setRootTag(root);
    // Makes the first pass fill every bound view even before a view model is set; with none, the
    // indicator's flag is false and the amount reads 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x8 alone already overlaps every mask tested in
        // executeBindings (0xc, 0xd and 0xe).
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any of bits 0x1 to 0x8 still waits for executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 190 is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (190 == variableId) {
        MallState viewModel = (MallState) variable;
        // Moves observation slot 2 to the new state before storing it, so a later whole-object
        // change on that state sets bit 0x4 through onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    // Routes a change by the slot it was registered under; an unknown slot returns false, so no
    // rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onItemsChanged(fieldId);
      case 1 :
        return onIntegralChanged(fieldId);
      case 2 :
        return onViewModelChanged(fieldId);
    }
    return false;
  }

  private boolean onItemsChanged(int fieldId) {
    // Only fieldId 0 marks the ad list dirty; any other property id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onIntegralChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as the other two handlers, for bit 0x4, which reruns all three groups in
   * executeBindings.
   */
  private boolean onViewModelChanged(int fieldId) {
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
    // Copies and clears the bits in one locked step, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galtavex.box.module.integral.mall.MallState viewModel = this.viewModel;
    NotifyAllObservableArrayList<Ad> viewModelItems = null;
    int viewModelItemsSize = 0;
    com.galtavex.box.databinding.IntegralBannerBinding.RuleClickListener viewModelIdClickHandlerAndroidViewViewOnClickListenerNullViewModelIdClickHandler = null;
    boolean viewModelItemsSizeInt1 = false;
    ObservableLong viewModelIntegral = null;
    com.galtavex.box.databinding.IntegralBannerBinding.ButtonClickListener viewModelButtonClickHandlerAndroidViewViewOnClickListenerNullViewModelButtonClickHandler = null;
    java.lang.String viewModelIntegralToString = null;
    com.galtavex.box.databinding.IntegralBannerBinding.IdClickListener viewModelRuleClickHandlerAndroidViewViewOnClickListenerNullViewModelRuleClickHandler = null;

    // 0xf covers every bit; when none is set no value is read, though the mask checks below still
    // run.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xc means the view model changed or a full refresh is due, and only then are listeners
        // rebound. With a null view model all three stay null and the views' click listeners are
        // cleared.
        if ((dirtyFlags & 0xcL) != 0) {
          if (viewModel != null) {
            // listeners are created once and reused for later view models
            viewModelIdClickHandlerAndroidViewViewOnClickListenerNullViewModelIdClickHandler = (((idClickHandler == null) ? (idClickHandler = new RuleClickListener()) : idClickHandler).setValue(viewModel));
            viewModelButtonClickHandlerAndroidViewViewOnClickListenerNullViewModelButtonClickHandler = (((buttonClickHandler == null) ? (buttonClickHandler = new ButtonClickListener()) : buttonClickHandler).setValue(viewModel));
            viewModelRuleClickHandlerAndroidViewViewOnClickListenerNullViewModelRuleClickHandler = (((ruleClickHandler == null) ? (ruleClickHandler = new IdClickListener()) : ruleClickHandler).setValue(viewModel));
          }
        }
        // 0xd adds the ad-list bit. For example, a list of 1 ad gives false and 2 ads give true; a
        // null view model or list counts as size 0.
        if ((dirtyFlags & 0xdL) != 0) {

              if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.ads;
              }
              // Re-points slot 0 at the current list, so replacing the list object moves
              // observation to the new one.
              updateRegistration(0, viewModelItems);

              if (viewModelItems != null) {
                  // read viewModel.items.size()
                  viewModelItemsSize = viewModelItems.size();
              }

                // read viewModel.items.size() > 1
                viewModelItemsSizeInt1 = viewModelItemsSize > 1;
        }
        // 0xe adds the integral bit to the view model and full-refresh bits.
        if ((dirtyFlags & 0xeL) != 0) {

              if (viewModel != null) {
                // read viewModel.integral
                viewModelIntegral = viewModel.integral;
              }
              // Re-points slot 1 at the current integral field so its later changes reach
              // onIntegralChanged.
              updateRegistration(1, viewModelIntegral);

              // A missing view model or integral shows as 0; for example a stored value of 1500
              // becomes the text 1500.
              viewModelIntegralToString = String.valueOf(viewModelIntegral != null ? viewModelIntegral.get() : 0L);
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.imageRight.setOnClickListener(viewModelButtonClickHandlerAndroidViewViewOnClickListenerNullViewModelButtonClickHandler);
        this.tvAmount.setOnClickListener(viewModelButtonClickHandlerAndroidViewViewOnClickListenerNullViewModelButtonClickHandler);
        this.tvLabel.setOnClickListener(viewModelButtonClickHandlerAndroidViewViewOnClickListenerNullViewModelButtonClickHandler);
        this.tvRule.setOnClickListener(viewModelRuleClickHandlerAndroidViewViewOnClickListenerNullViewModelRuleClickHandler);
        this.tvSign.setOnClickListener(viewModelIdClickHandlerAndroidViewViewOnClickListenerNullViewModelIdClickHandler);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        DataBindingAdapters.setVisibleOrGone(this.pageIndicator, viewModelItemsSizeInt1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // tvAmount also carries ButtonClickListener, so tapping the amount calls onRefreshClick.
        TextViewBindingAdapter.setText(this.tvAmount, viewModelIntegralToString);
    }
  }

  /**
   * Forwards a click to MallState.onRefreshClick on the state given to setValue.
   */
  public static final class ButtonClickListener implements android.view.View.OnClickListener{
        private MallState value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onRefreshClick(arg0);
      }

      /**
       * Returns null for a null state so the result can go straight to setOnClickListener.
       * executeBindings calls it only with a non-null state before attaching the listener.
       */
      public ButtonClickListener setValue(MallState value) {
        this.value = value;
        return value == null ? null : this;
      }
  }

  /**
   * Forwards a click to onRecordClick, with the same setValue null rule as ButtonClickListener.
   */
  public static final class IdClickListener implements android.view.View.OnClickListener{
        private MallState value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onRecordClick(arg0);
      }

      public IdClickListener setValue(MallState value) {
        this.value = value;
        return value == null ? null : this;
      }
  }

  /**
   * Forwards a click to onMakeClick, with the same setValue null rule as the other listeners.
   */
  public static final class RuleClickListener implements android.view.View.OnClickListener{
        private MallState value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onMakeClick(arg0);
      }

      public RuleClickListener setValue(MallState value) {
        this.value = value;
        return value == null ? null : this;
      }
  }
}
