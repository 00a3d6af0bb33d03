/*
 * Binds a check-in screen's views to a CheckInObservable. setVariable stores the observable and
 * registers for its changes, and each of its four observable fields gets its own registration id
 * and dirty bit. executeBindings later pushes only the texts, background colour and click
 * listeners whose bits are set. Dirty bits are set under the instance lock by setVariable,
 * invalidateAll and the onChange helpers, and executeBindings takes and clears them in one locked
 * step. Three small listener classes forward clicks from the views to methods on the current
 * observable.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.integral.make.CheckInObservable;

public final class CheckInBindingImpl extends CheckInBindingBase  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no binding expressions are found by id into slots 8–11 of the
    // 12-entry array that mapBindings fills; slots 0–7 come from the layout's binding tags.
    sViewsWithIds.put(R.id.ivBg, 8);
    sViewsWithIds.put(R.id.tvDes1, 9);
    sViewsWithIds.put(R.id.laySec, 10);
    sViewsWithIds.put(R.id.recyclerDayCheckIn, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private CheckInBindingImpl.ExchangeClickListener exchangeListener;
  private CheckInBindingImpl.RuleClickListener ruleListener;
  private CheckInBindingImpl.CheckInClickListener checkInListener;

  public CheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
        );
    // Clearing the tags that mapBindings used to locate these views leaves the tags free for other
    // use.
    this.checkInStatusText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.helpButton.setTag(null);
    this.continuousDaysText.setTag(null);
    this.detailText.setTag(null);
    this.remainTimeText.setTag(null);
    this.signInButton.setTag(null);
    setRootTag(root);
    // Sets the 0x20 bit, so the first executeBindings refreshes every bound text, colour and
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is a catch-all bit: every mask tested in executeBindings (0x30, 0x31, 0x32, 0x34,
        // 0x38) contains it, so every block runs.
        mDirtyFlags = 0x20L;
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
    // 190 is the variable id of the bound check-in state
    if (190 == variableId) {
      CheckInObservable checkInObservable = (CheckInObservable) variable;
      // Registration id 4 tracks the observable itself, and a change it reports with fieldId 0
      // sets bit 0x10 through onChangeCheckInObservable. Registering a new object under the same
      // id replaces the previous registration.
      updateRegistration(4, checkInObservable);
      this.checkInObservable = checkInObservable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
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
    // Maps each registration id to its dirty bit: 0 totalDays→0x1, 1 remainTime→0x2, 2
    // continuousDays→0x4, 3 signed→0x8, 4 the observable→0x10. Returning true asks the base class
    // to schedule a rebind; any other id or fieldId is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeCheckInObservableTotalDays(fieldId);
      case 1 :
        return onChangeCheckInObservableRemainTime(fieldId);
      case 2 :
        return onChangeCheckInObservableContinuousDays(fieldId);
      case 3 :
        return onChangeCheckInObservableSigned(fieldId);
      case 4 :
        return onChangeCheckInObservable(fieldId);
    }
    return false;
  }
  private boolean onChangeCheckInObservableTotalDays(int fieldId) {
    switch (fieldId) {
      // ObservableInt, ObservableLong and ObservableBoolean report a changed value with fieldId 0,
      // so that is the only case that marks the view dirty.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCheckInObservableRemainTime(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCheckInObservableContinuousDays(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCheckInObservableSigned(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCheckInObservable(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a change arriving while views are
      // being written sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String totalDaysDescription = null;
    androidx.databinding.ObservableInt checkInObservableTotalDays = null;
    java.lang.String remainTimeValue = null;
    int statusBackgroundColor = 0;
    androidx.databinding.ObservableLong checkInObservableRemainTime = null;
    java.lang.String continuousDaysValue = null;
    androidx.databinding.ObservableInt checkInObservableContinuousDays = null;
    androidx.databinding.ObservableBoolean checkInObservableSigned = null;
    java.lang.String signedStatusValue = null;
    boolean signed = false;
    CheckInBindingImpl.ExchangeClickListener exchangeClickListener = null;
    CheckInBindingImpl.RuleClickListener ruleClickListener = null;
    CheckInBindingImpl.CheckInClickListener checkInClickListener = null;
    CheckInObservable checkInObservable = this.checkInObservable;
    // Listeners depend only on which observable is bound, so they are refreshed for bits 0x10 or
    // 0x20. With a null observable the locals stay null, and the views' click listeners are
    // cleared below.
    if ((dirtyFlags & 0x30L) != 0) {
      if (checkInObservable != null) {
        // listeners are created once and rebound to the current observable
        if (this.exchangeListener == null) {
          this.exchangeListener = new ExchangeClickListener();
        }
        exchangeClickListener = this.exchangeListener.setValue(checkInObservable);
        if (this.ruleListener == null) {
          this.ruleListener = new RuleClickListener();
        }
        ruleClickListener = this.ruleListener.setValue(checkInObservable);
        if (this.checkInListener == null) {
          this.checkInListener = new CheckInClickListener();
        }
        checkInClickListener = this.checkInListener.setValue(checkInObservable);
      }
    }
    // Example: totalDays.set(7) sets only 0x1. Then dirtyFlags & 0x31 is nonzero and only
    // descriptionText is rewritten, while the 0x32, 0x34 and 0x38 blocks are skipped.
    if ((dirtyFlags & 0x31L) != 0) {
      // read checkInObservable.totalDays
      checkInObservableTotalDays = null;
      if (checkInObservable != null) {
        checkInObservableTotalDays = checkInObservable.totalDays;
      }
      // Registering again on every pass follows a replaced totalDays instance; with a null
      // observable, registering null drops the old listener.
      updateRegistration(0, checkInObservableTotalDays);

      // A missing observable or field puts 0 between the fixed prefix and suffix.
      totalDaysDescription = ("连续签到，每日最高可得"+(checkInObservableTotalDays != null ? checkInObservableTotalDays.get() : 0)) + "积分";
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // read checkInObservable.remainTime
      checkInObservableRemainTime = null;
      if (checkInObservable != null) {
        checkInObservableRemainTime = checkInObservable.remainTime;
      }
      updateRegistration(1, checkInObservableRemainTime);

      // With no observable this shows "0"; the raw long is shown without any formatting.
      remainTimeValue = String.valueOf(checkInObservableRemainTime != null ? checkInObservableRemainTime.get() : 0L);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // read checkInObservable.continuousDays
      checkInObservableContinuousDays = null;
      if (checkInObservable != null) {
        checkInObservableContinuousDays = checkInObservable.continuousDays;
      }
      updateRegistration(2, checkInObservableContinuousDays);

      continuousDaysValue = String.valueOf(checkInObservableContinuousDays != null ? checkInObservableContinuousDays.get() : 0);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // read checkInObservable.signed
      checkInObservableSigned = null;
      if (checkInObservable != null) {
        checkInObservableSigned = checkInObservable.signed;
      }
      updateRegistration(3, checkInObservableSigned);

      // signed stays false when the field is missing, so the not-signed text and colour are shown.
      if (checkInObservableSigned != null) {
        signed = checkInObservableSigned.get();
      }
      if((dirtyFlags & 0x38L) != 0) {
        if(signed) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
      }

      signedStatusValue = ((signed) ? "今天已签到" : "立即签到");
      // The colour is resolved through checkInStatusText, so it comes from that view's context
      // resources.
      statusBackgroundColor = signed ? getColorFromResource(checkInStatusText, R.color.gd) : getColorFromResource(checkInStatusText, R.color.im);
    }
    // Each view is written under the same mask as the value it uses, so a skipped block never
    // writes the null or 0 default of an uncomputed local.
    if ((dirtyFlags & 0x34L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continuousDaysText, continuousDaysValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.checkInStatusText, androidx.databinding.adapters.Converters.convertColorToDrawable(statusBackgroundColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInStatusText, signedStatusValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, totalDaysDescription);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // checkInStatusText forwards to onHelpClick, and helpButton, continuousDaysText and
      // detailText share onDetailClick. signInButton forwards to onCheckInClick, following the
      // routing in the listener classes below.
      this.checkInStatusText.setOnClickListener(checkInClickListener);
      this.helpButton.setOnClickListener(ruleClickListener);
      this.continuousDaysText.setOnClickListener(ruleClickListener);
      this.detailText.setOnClickListener(ruleClickListener);
      this.signInButton.setOnClickListener(exchangeClickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainTimeText, remainTimeValue);
    }
  }
	// dirty flags; every bit is set until the first rebind
	private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Reused across rebinds; onClick calls onCheckInClick on the observable last given to setValue.
   */
  public static class ExchangeClickListener implements android.view.View.OnClickListener{
    private CheckInObservable value;
    @Override
    public void onClick(android.view.View view) { 
      this.value.onCheckInClick(view);
    }

    public ExchangeClickListener setValue(CheckInObservable value) { 
      this.value = value; 
      // Returning null for a null observable makes the caller clear the view's listener instead of
      // installing one with nothing to forward to.
      return value == null ? null : this;
    }
  }

  /**
   * Reused across rebinds; onClick calls onDetailClick on the observable last given to setValue.
   */
  public static class RuleClickListener implements android.view.View.OnClickListener{
    private CheckInObservable value;
    @Override
    public void onClick(android.view.View view) { 
      this.value.onDetailClick(view);
    }

    public RuleClickListener setValue(CheckInObservable value) { 
      this.value = value; 
      return value == null ? null : this;
    }
  }

  /**
   * Reused across rebinds; onClick calls onHelpClick on the observable last given to setValue.
   */
  public static class CheckInClickListener implements android.view.View.OnClickListener{
    private CheckInObservable value;
    @Override
    public void onClick(android.view.View view) { 
      this.value.onHelpClick(view);
    }

    public CheckInClickListener setValue(CheckInObservable value) { 
      this.value = value; 
      return value == null ? null : this;
    }
  }
}
