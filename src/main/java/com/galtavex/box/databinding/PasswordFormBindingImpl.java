/*
 * Binds a BindPhoneViewModel to a form of two text inputs, a tappable title, an icon and a button.
 * Observable changes reach onFieldChange, which sets a bit in mDirtyFlags. executeBindings then
 * takes and clears the bits, reads only the observables those bits require, and writes text,
 * enabled state and click handlers to the views. Typing flows back through two
 * InverseBindingListeners into viewModel.code and viewModel.phone, which sets dirty bits again.
 * Both enabled states depend on several observables, so computed bits decide when the phone text
 * must be re-read.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.module.phone.bind.BindPhoneViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.weig.ClearAbleEditText;

public final class PasswordFormBindingImpl extends PasswordFormBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Both are null because this layout has no included layouts and no extra id-only views for
   * mapBindings to collect.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  /**
   * The button that receives the submit handler and whose enabled state follows submitEnabled.
   */
  private final Button mboundView5;

  /**
   * Last text pushed into passwordInput from viewModel.code. It is handed to bindEditText on the
   * next bind along with the new value; confirmInputAndroidTextString plays the same role for
   * confirmInput and phone.
   */
  private String passwordInputAndroidTextString;

  private String confirmInputAndroidTextString;

  /**
   * Each of the three handler objects is created once and reused across binds; only the view model
   * it points at is swapped.
   */
  private SubmitClickHandler mViewModelClickHandlersSubmitAndroidViewViewOnClickListener;

  private CancelClickHandler mViewModelClickHandlersCancelAndroidViewViewOnClickListener;

  private ResendClickHandler mViewModelClickHandlersResendAndroidViewViewOnClickListener;

  /**
   * This listener is installed as passwordInput's watcher only when the full-rebind bit is
   * processed. A null view model or a null code field drops the edit.
   */
  private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.code: copies the input text back into the view model
        String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
        BindPhoneViewModel viewModel = PasswordFormBindingImpl.this.viewModel;
        if (viewModel != null) {
            ObservableField<String> viewModelCode = viewModel.code;
            if (viewModelCode != null) {
                viewModelCode.set(callbackArg0);
            }
        }
    }
  };
  private InverseBindingListener confirmInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.phone: copies the input text back into the view model
        String callbackArg0 = TextViewBindingAdapter.getTextString(confirmInput);
        BindPhoneViewModel viewModel = PasswordFormBindingImpl.this.viewModel;
        if (viewModel != null) {
            ObservableField<String> viewModelPhone = viewModel.phone;
            if (viewModelPhone != null) {
                viewModelPhone.set(callbackArg0);
            }
        }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20 alone.
   * Bits 0x1 to 0x10 mark phone, sendCodeText, codeEnabled, code and the view model, and 0x20
   * marks a full rebind. The bits 0x40/0x80 (codeEnabled false/true) and 0x100/0x200 (code
   * empty/non-empty) are only ever set on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order: 4 is the title, 3 the password input, 1 the confirm input and 2 the icon; 0 is
    // the root LinearLayout and 5 the Button.
    super(bindingComponent, root, (TextView) bindings[4], (ClearAbleEditText) bindings[3],
        (ClearAbleEditText) bindings[1], (ImageView) bindings[2]);
    this.titleText.setTag(null);
    this.passwordInput.setTag(null);
    this.confirmInput.setTag(null);
    this.visibilityIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Schedules the first bind, which installs the text watchers and evaluates every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is part of every mask that executeBindings tests on the
        // stored flags, so this bit alone forces every expression to be re-evaluated.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 190 is the only variable id accepted; any other id returns false, telling the caller the
    // variable is not handled here.
    if (190 == variableId) {
      BindPhoneViewModel ViewModel = (BindPhoneViewModel) variable;
      // Slot 4 observes the view model object itself, so its own change notifications reach
      // onChangeViewModel.
      updateRegistration(4, ViewModel);
      this.viewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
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
    // Slot numbers come from the updateRegistration calls: 0 is phone, 1 sendCodeText, 2
    // codeEnabled, 3 code and 4 the view model. Returning true makes the base class schedule a
    // rebind; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhone(fieldId);
      case 1 :
        return onChangeViewModelSendCodeText(fieldId);
      case 2 :
        return onChangeViewModelCodeEnabled(fieldId);
      case 3 :
        return onChangeViewModelCode(fieldId);
      case 4 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPhone(int fieldId) {
    // Only field id 0 marks the bit, and any other id triggers no rebind. The four handlers below
    // follow the same rule with their own bits.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSendCodeText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCodeEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCode(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and zeroing the flags under the lock means a change that arrives during this bind
        // sets fresh bits and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BindPhoneViewModel viewModel = this.viewModel;
    boolean submitEnabled = false;
    ObservableField<String> viewModelPhone;
    String viewModelPhoneGet;
    String viewModelSendCodeTextGet;
    SubmitClickHandler viewModelClickHandlersSubmit;
    CancelClickHandler viewModelClickHandlersCancel;
    ResendClickHandler viewModelClickHandlersResend;
    boolean viewModelCodeEnabledGet;
    String viewModelCodeGet;
    boolean viewModelCodeNonempty;

    // Each mask holds the bits whose change can alter that value, and every mask includes 0x10
    // (new view model) and 0x20 (full rebind). For example, 0x35 adds phone and codeEnabled
    // because the title's enabled state needs both.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.phone
            viewModelPhone = viewModel != null ? viewModel.phone : null;
            // Re-points slot 0 at the current phone field each time it is read, so a replaced view
            // model's field is what gets observed.
            updateRegistration(0, viewModelPhone);
            viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
        } else {
            viewModelPhone = null;
            viewModelPhoneGet = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.sendCodeText
            ObservableField<String> viewModelSendCodeText = viewModel != null ? viewModel.sendCodeText : null;
            updateRegistration(1, viewModelSendCodeText);
            viewModelSendCodeTextGet = viewModelSendCodeText != null ? viewModelSendCodeText.get() : null;
        } else {
            viewModelSendCodeTextGet = null;
        }
        // Handlers are rebuilt only for a new view model or a full rebind. A null view model
        // leaves all three null, which removes the click listeners below.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            SubmitClickHandler submitHandler = mViewModelClickHandlersSubmitAndroidViewViewOnClickListener;
            if (submitHandler == null) {
                submitHandler = new SubmitClickHandler();
                mViewModelClickHandlersSubmitAndroidViewViewOnClickListener = submitHandler;
            }
            viewModelClickHandlersSubmit = submitHandler.setValue(viewModel);
            CancelClickHandler cancelHandler = mViewModelClickHandlersCancelAndroidViewViewOnClickListener;
            if (cancelHandler == null) {
                cancelHandler = new CancelClickHandler();
                mViewModelClickHandlersCancelAndroidViewViewOnClickListener = cancelHandler;
            }
            viewModelClickHandlersCancel = cancelHandler.setValue(viewModel);
            ResendClickHandler resendHandler = mViewModelClickHandlersResendAndroidViewViewOnClickListener;
            if (resendHandler == null) {
                resendHandler = new ResendClickHandler();
                mViewModelClickHandlersResendAndroidViewViewOnClickListener = resendHandler;
            }
            viewModelClickHandlersResend = resendHandler.setValue(viewModel);
        } else {
            viewModelClickHandlersSubmit = null;
            viewModelClickHandlersResend = null;
            viewModelClickHandlersCancel = null;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // read viewModel.codeEnabled
            ObservableBoolean viewModelCodeEnabled = viewModel != null ? viewModel.codeEnabled : null;
            updateRegistration(2, viewModelCodeEnabled);
            viewModelCodeEnabledGet = viewModelCodeEnabled != null ? viewModelCodeEnabled.get() : false;
            // Records which branch was taken, 0x80 for enabled, so the later 0x280 test knows
            // whether the phone text is needed.
            dirtyFlags |= viewModelCodeEnabledGet ? 0x80L : 0x40L;
        } else {
            viewModelCodeEnabledGet = false;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // read viewModel.code
            ObservableField<String> viewModelCode = viewModel != null ? viewModel.code : null;
            updateRegistration(3, viewModelCode);
            viewModelCodeGet = viewModelCode != null ? viewModelCode.get() : null;
            viewModelCodeNonempty = (viewModelCodeGet != null ? viewModelCodeGet.length() : 0) > 0;
            // A null code counts as length 0. 0x200 means code is non-empty, and together with
            // 0x80 it forms the 0x280 test below.
            dirtyFlags |= viewModelCodeNonempty ? 0x200L : 0x100L;
        } else {
            viewModelCodeGet = null;
            viewModelCodeNonempty = false;
        }
    } else {
        viewModelPhone = null;
        viewModelPhoneGet = null;
        viewModelCodeEnabledGet = false;
        viewModelCodeGet = null;
        viewModelClickHandlersSubmit = null;
        viewModelClickHandlersResend = null;
        viewModelCodeNonempty = false;
        viewModelClickHandlersCancel = null;
        viewModelSendCodeTextGet = null;
    }

    // the phone text is only needed when code is enabled or the code is not empty
    boolean viewModelPhoneNonempty;
    // Runs when code entry is enabled or code is non-empty. Example: only code changed (bits 0x8),
    // so the phone block above was skipped and its values are null. If code is now non-empty,
    // 0x200 is set and this block re-reads viewModel.phone, so submitEnabled can still be
    // computed.
    if ((dirtyFlags & 0x280L) != 0) {
        if (viewModel != null) {
            viewModelPhone = viewModel.phone;
        }
        updateRegistration(0, viewModelPhone);
        if (viewModelPhone != null) {
            viewModelPhoneGet = viewModelPhone.get();
        }
        viewModelPhoneNonempty = (viewModelPhoneGet != null ? viewModelPhoneGet.length() : 0) > 0;
    } else {
        viewModelPhoneNonempty = false;
    }
    long codeEnabledFlags = dirtyFlags & 0x35L;
    // Parses as (flags set && codeEnabled) ? phoneNonempty : false, so titleText is enabled only
    // when code entry is enabled and a phone is typed.
    boolean sendCodeEnabled = codeEnabledFlags != 0 && viewModelCodeEnabledGet ? viewModelPhoneNonempty : false;
    long codeFlags = dirtyFlags & 0x39L;
    // submitEnabled stays false unless code is non-empty; it then copies phoneNonempty, so the
    // button needs both fields filled. Example: code "1234" with an empty phone gives false.
    if (codeFlags != 0 && viewModelCodeNonempty) {
        submitEnabled = viewModelPhoneNonempty;
    }
    if (codeEnabledFlags != 0) {
        this.titleText.setEnabled(sendCodeEnabled);
    }
    // titleText calls sendSmsCode, visibilityIcon calls loadAccounts, and the button calls
    // onClickSubmit.
    if ((dirtyFlags & 0x30L) != 0) {
        this.titleText.setOnClickListener(viewModelClickHandlersResend);
        this.visibilityIcon.setOnClickListener(viewModelClickHandlersCancel);
        this.mboundView5.setOnClickListener(viewModelClickHandlersSubmit);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelSendCodeTextGet);
    }
    long passwordFlags = dirtyFlags & 0x38L;
    if (passwordFlags != 0) {
        // Mask 0x38 covers code, view model and full rebind; the previously stored text is passed
        // along with the new value.
        DataBindingAdapters.bindEditText(this.passwordInput, passwordInputAndroidTextString, viewModelCodeGet);
    }
    // Watchers are installed only on a full rebind (the first bind or an invalidateAll), so this
    // call is not repeated on ordinary field changes.
    if ((dirtyFlags & 0x20L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInputandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmInputandroidTextAttrChanged);
    }
    long phoneFlags = dirtyFlags & 0x31L;
    if (phoneFlags != 0) {
        DataBindingAdapters.bindEditText(this.confirmInput, confirmInputAndroidTextString, viewModelPhoneGet);
    }
    if (codeFlags != 0) {
        this.mboundView5.setEnabled(submitEnabled);
    }
    // Updated after the views are written, so the next bind passes this value as the previous
    // text.
    if (passwordFlags != 0) {
        passwordInputAndroidTextString = viewModelCodeGet;
    }
    if (phoneFlags != 0) {
        confirmInputAndroidTextString = viewModelPhoneGet;
    }
  }

    // Listener Stub Implementations
    public static final class ResendClickHandler implements View.OnClickListener {
        private BindPhoneViewModel value;
        /**
         * Returns null for a null view model, so the view's click listener is cleared instead of
         * being bound to a handler with no target.
         */
        public ResendClickHandler setValue(BindPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
          this.value.sendSmsCode();
        }
    }
    /**
     * Bound to visibilityIcon; a click calls loadAccounts on the view model set by the last bind.
     */
    public static final class CancelClickHandler implements View.OnClickListener {
        private BindPhoneViewModel value;
        public CancelClickHandler setValue(BindPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
          this.value.loadAccounts();
        }
    }
    /**
     * Bound to the button mboundView5; it passes the clicked view to onClickSubmit.
     */
    public static final class SubmitClickHandler implements View.OnClickListener {
        private BindPhoneViewModel value;
        public SubmitClickHandler setValue(BindPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
          this.value.onClickSubmit(arg0);
        }
    }
}
