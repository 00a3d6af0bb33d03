/*
 * Binds a ForgetPasswordViewModel to a form with three text inputs, two buttons and a clickable
 * icon, in both directions. Each observable the view model exposes, and the view model itself,
 * owns one bit of mDirtyFlags. onFieldChange and setVariable set those bits under the lock and
 * request a rebind. executeBindings then consumes the bits and refreshes only the views that
 * depend on them. Three text watchers, installed on a full pass, copy typed text back into the
 * view model's observables, which sets their dirty bits in turn, and click stubs holding the view
 * model forward clicks to its methods.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.module.account.ForgetPasswordViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

/**
 * Concrete binding. The view fields and the account variable come from AccountEditBinding; this
 * class adds the dirty-bit bookkeeping, the inverse text listeners and the click stubs.
 */
public final class AccountLoginBinding extends AccountEditBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, each with its slot in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings stores the view with id ivLogo at index 7, and the constructor passes that
        // entry up to the parent.
        sViewsWithIds.put(com.galtavex.box.R.id.ivLogo, 7);
    }
    /**
     * The click stubs are created lazily in executeBindings and reused on every later pass; only
     * their view model reference is replaced.
     */
    @Nullable
    private com.galtavex.box.databinding.AccountLoginBinding.SubmitClickListener submitClickListener;
    @Nullable
    private com.galtavex.box.databinding.AccountLoginBinding.SendCodeClickListener sendCodeClickListener;
    @Nullable
    private com.galtavex.box.databinding.AccountLoginBinding.ProtocolClickListener protocolClickListener;
    // old value
    private java.lang.String lastTextPrimary;
    // old value
    private java.lang.String lastTextSecondary;
    // old value
    private java.lang.String lastTextTertiary;
    /**
     * Inverse binding for usernameInput: when its text changes, the text is copied into
     * viewModel.code. Both null checks make typing before a view model is set, or while its code
     * field is null, do nothing instead of throwing.
     */
    private InverseBindingListener passwordListener =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    // Inverse of viewModel.code
                    //         is viewModel.code.set((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
                    // localize variables for thread safety
                    // viewModel
                    ForgetPasswordViewModel viewModel = account;
                    // viewModel.code
                    androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
                    // viewModel.code.set((java.lang.String) callbackArg_0)
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.code
                    boolean viewModelCodeJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelCode = viewModel.code;

                        viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                        if (viewModelCodeJavaLangObjectNull) {




                            // code is registered in slot 4, so this write makes onFieldChange mark
                            // 0x10, and the value is rebound to usernameInput on the next pass.
                            viewModelCode.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Inverse binding for passwordInput: its text is written into viewModel.account, and nothing
     * happens when the view model or that field is null.
     */
    private InverseBindingListener phoneListener =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    // Inverse of viewModel.account
                    //         is viewModel.account.set((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
                    // localize variables for thread safety
                    // viewModel
                    ForgetPasswordViewModel viewModel = account;
                    // viewModel.account
                    androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
                    // viewModel.account.set((java.lang.String) callbackArg_0)
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.account
                    boolean viewModelAccountJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelAccount = viewModel.account;

                        viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                        if (viewModelAccountJavaLangObjectNull) {




                            // account sits in slot 0, so this write sets 0x1. That bit rebinds
                            // passwordInput and recomputes the enabled state of both buttons.
                            viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Inverse binding for captchaInput: its text is written into viewModel.password, and nothing
     * happens when the view model or that field is null.
     */
    private InverseBindingListener codeListener =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    // Inverse of viewModel.password
                    //         is viewModel.password.set((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(captchaInput);
                    // localize variables for thread safety
                    // viewModel
                    ForgetPasswordViewModel viewModel = account;
                    // viewModel.password
                    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                    // viewModel.password.set((java.lang.String) callbackArg_0)
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.password
                    boolean viewModelPasswordJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelPassword = viewModel.password;

                        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                        if (viewModelPasswordJavaLangObjectNull) {




                            // password is registered in slot 2, so this write sets 0x4 and only
                            // captchaInput is rebound; no button state reads this field.
                            viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Views held only by this class: the layout root and a second button, filled from indices 0
     * and 6.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button submitButton2;

    /**
     * mapBindings walks the inflated tree and returns an array of 8 views, indexed by the layout's
     * binding slots plus the sViewsWithIds entries.
     */
    public AccountLoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices handed to the parent are fixed by the layout; passing them in another order
        // would store views under the wrong parent fields.
        super(bindingComponent, root, ((android.widget.TextView) bindings[4])
            , ((com.peldevia.module.base.weig.ClearAbleEditText) bindings[3])
            , ((com.peldevia.module.base.weig.ClearAbleEditText) bindings[1])
            , ((android.widget.ImageView) bindings[2])
            , ((android.widget.ImageView) bindings[7])
            , ((com.peldevia.module.base.weig.ClearAbleEditText) bindings[5])
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.submitButton.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.clearUsernameIcon.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.submitButton2 = ((android.widget.Button) bindings[6]);
        this.submitButton2.setTag(null);
        this.captchaInput.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones start value. 0x40 is
                // part of every mask that executeBindings tests except 0x500, which it reaches
                // through the derived bits. So this one bit refreshes every view and installs the
                // text watchers.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is handled; any other id returns false, so the caller can tell it
        // was not consumed.
        if (190 == variableId) {
            ForgetPasswordViewModel viewModel = (ForgetPasswordViewModel) variable;
            // Makes this binding observe the view model in slot 5, replacing whatever that slot
            // held before. A null model just empties the slot.
            updateRegistration(5, viewModel);
            this.account = viewModel;
            synchronized(this) {
                // 0x20 is in every mask that depends on the view model. The next pass therefore
                // rereads every observable from the new model and resets the click stubs.
                mDirtyFlags |= 0x20L;
            }
            // This first notifies observers of this binding that the variable changed;
            // requestRebind then schedules the pass.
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
        // localFieldId is the slot number passed to updateRegistration: 0 is account, 1
        // sendCodeLabel, 2 password, 3 sendEnabled, 4 code and 5 the view model itself. Each
        // handler turns its slot into the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSendStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onAgreeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSubmitStateChanged((ForgetPasswordViewModel) object, fieldId);
        }
        // Unknown slots are ignored and report no change.
        return false;
    }
    /**
     * Handles slot 0 (viewModel.account). Only field id 0 counts as a change, and returning true
     * tells the base class to request a rebind.
     */
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> account, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, which executeBindings fills with viewModel.sendCodeLabel. It marks 0x2, so
     * only the label of submitButton is refreshed.
     */
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> password, int fieldId) {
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
    /**
     * Handles slot 2 (viewModel.password) and marks 0x4, which rebinds captchaInput only.
     */
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> code, int fieldId) {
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
    /**
     * Handles slot 3 (viewModel.sendEnabled) and marks 0x8, which recomputes the enabled state of
     * submitButton.
     */
    private boolean onSendStateChanged(androidx.databinding.ObservableBoolean sendEnabled, int fieldId) {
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
    /**
     * Handles slot 4 (viewModel.code) and marks 0x10, which rebinds usernameInput and recomputes
     * the enabled state of submitButton2.
     */
    private boolean onAgreeChanged(androidx.databinding.ObservableField<java.lang.String> code, int fieldId) {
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
    /**
     * Handles slot 5, the view model itself, using the same 0x20 bit that setVariable sets.
     */
    private boolean onSubmitStateChanged(ForgetPasswordViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and every branch works from this local. With a null model
        // every value keeps the null or false default declared below, so both buttons are disabled
        // and the click listeners are cleared.
        ForgetPasswordViewModel viewModel = account;
        ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        java.lang.String viewModelSendCodeLabelGet = null;
        java.lang.String viewModelPasswordGet = null;
        SubmitClickListener submitListener = null;
        SendCodeClickListener sendCodeListener = null;
        ProtocolClickListener protocolListener = null;
        boolean viewModelSendEnabledGet = false;
        java.lang.String viewModelCodeGet = null;
        boolean viewModelCodeLengthGt0 = false;
        boolean viewModelAccountLengthGt0 = false;
        boolean submitButtonEnabled = false;
        boolean submitButton2Enabled = false;

        // 0x7f covers bits 0 to 6: the five observable fields, the view model and the full-pass
        // bit. The derived bits 0x80 to 0x400 are only added inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means account (0x1), the view model (0x20) or a full pass (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Re-registering on each read keeps slot 0 listening to the field the model
                // currently holds. It drops the listener when the model is null.
                updateRegistration(0, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
            }

            // 0x62 means sendCodeLabel changed, or the view model changed, or this is a full pass.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<java.lang.String> viewModelSendCodeLabel = null;
                if (viewModel != null) {
                    // read viewModel.sendCodeLabel
                    viewModelSendCodeLabel = viewModel.sendCodeLabel;
                }
                updateRegistration(1, viewModelSendCodeLabel);

                if (viewModelSendCodeLabel != null) {
                    // read viewModel.sendCodeLabel.get()
                    viewModelSendCodeLabelGet = viewModelSendCodeLabel.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }

            // Stubs are refreshed only when the model changed or on a full pass. A null model
            // skips this block and leaves the three locals null, so the views lose their listeners
            // below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                submitListener = submitClickListener.setValue(viewModel);
                if (sendCodeClickListener == null) {
                    sendCodeClickListener = new SendCodeClickListener();
                }
                sendCodeListener = sendCodeClickListener.setValue(viewModel);
                if (protocolClickListener == null) {
                    protocolClickListener = new ProtocolClickListener();
                }
                protocolListener = protocolClickListener.setValue(viewModel);
            }

            // 0x69 joins the account bit 0x1 to sendEnabled's 0x8, because submitButton's enabled
            // state also depends on the account text and must be recomputed when either one
            // changes.
            if ((dirtyFlags & 0x69L) != 0) {
                ObservableBoolean viewModelSendEnabled = null;
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabled = viewModel.sendEnabled;
                }
                updateRegistration(3, viewModelSendEnabled);

                if (viewModelSendEnabled != null) {
                    // read viewModel.sendEnabled.get()
                    viewModelSendEnabledGet = viewModelSendEnabled.get();
                }
                // Exactly one derived bit is added here: 0x100 when sendEnabled is true, 0x80 when
                // it is false, and 0x80 keeps the account length from being computed for this
                // button.
                if ((dirtyFlags & 0x69L) != 0) {
                    // 0x100 marks that the account text is needed for the send button state
                    dirtyFlags |= viewModelSendEnabledGet ? 0x100L : 0x80L;
                }
            }

            // 0x71 joins code's 0x10 to the account bit 0x1, since submitButton2 needs both
            // values.
            if ((dirtyFlags & 0x71L) != 0) {
                ObservableField<java.lang.String> viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateRegistration(4, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
                // read viewModel.code.get().length() > 0
                viewModelCodeLengthGt0 = ((viewModelCodeGet != null) ? viewModelCodeGet.length() : 0) > 0;
                // As with sendEnabled, 0x200 records a null or empty code and adds no further
                // work.
                if ((dirtyFlags & 0x71L) != 0) {
                    // 0x400 marks that the account text is needed for the submit button state
                    dirtyFlags |= viewModelCodeLengthGt0 ? 0x400L : 0x200L;
                }
            }
        }

        // Runs only when a derived bit says the account length matters, that is, when sendEnabled
        // is true or code is non-empty. For example, with dirty 0x8 and sendEnabled true, 0x61
        // does not match but 0x69 does and adds 0x100. account is therefore read here and nowhere
        // else in that pass.
        if ((dirtyFlags & 0x500L) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateRegistration(0, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
                // read viewModel.account.get().length() > 0
                viewModelAccountLengthGt0 = ((viewModelAccountGet != null) ? viewModelAccountGet.length() : 0) > 0;
        }

        // Both enabled values start false and take the account test only when their own condition
        // holds, which makes each one an AND. submitButton needs sendEnabled and a non-empty
        // account; submitButton2 needs a non-empty code and a non-empty account.
        if ((dirtyFlags & 0x69L) != 0 && viewModelSendEnabledGet) {
            submitButtonEnabled = viewModelAccountLengthGt0;
        }
        if ((dirtyFlags & 0x71L) != 0 && viewModelCodeLengthGt0) {
            submitButton2Enabled = viewModelAccountLengthGt0;
        }

        if ((dirtyFlags & 0x69L) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // submitButton runs sendCode, clearUsernameIcon runs loadAccounts and submitButton2
            // runs onClickSubmit, each through the stub built above.
            this.submitButton.setOnClickListener(protocolListener);
            this.clearUsernameIcon.setOnClickListener(sendCodeListener);
            this.submitButton2.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // submitButton's label comes from sendCodeLabel; a null label is passed on as null.
            TextViewBindingAdapter.setText(this.submitButton, viewModelSendCodeLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Each text binding hands the adapter both the value bound on the previous pass and
            // the new one. The lastText fields are updated only after all adapters have run.
            DataBindingAdapters.bindEditText(this.usernameInput, lastTextPrimary, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers are attached only when 0x40 is set, which invalidateAll does. Passes
            // driven by field changes alone leave them untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // passwordInput shows viewModel.account, the same field that phoneListener writes back
            // from it.
            DataBindingAdapters.bindEditText(this.passwordInput, lastTextSecondary, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.submitButton2.setEnabled(submitButton2Enabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // captchaInput shows viewModel.password, the field that codeListener writes back.
            DataBindingAdapters.bindEditText(this.captchaInput, lastTextTertiary, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Each remembered value uses the same mask as its binding, so it always equals the
            // value last handed to that adapter.
            lastTextPrimary = viewModelCodeGet;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            lastTextSecondary = viewModelAccountGet;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            lastTextTertiary = viewModelPasswordGet;
        }
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; it is replaced on each pass that matches 0x60.
         */
        private ForgetPasswordViewModel value;
        public SubmitClickListener setValue(ForgetPasswordViewModel value) {
            this.value = value;
            // Returning null for a null model gives the view no listener rather than one that
            // would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onClickSubmit.
            this.value.onClickSubmit(arg0);
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        private ForgetPasswordViewModel value;
        public SendCodeClickListener setValue(ForgetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to loadAccounts; the clicked view is not used.
            this.value.loadAccounts();
        }
    }
    public static class ProtocolClickListener implements android.view.View.OnClickListener{
        private ForgetPasswordViewModel value;
        public ProtocolClickListener setValue(ForgetPasswordViewModel value) {
            this.value = value;
            // Same null rule as the other stubs: no model, no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to sendCode; the clicked view is not used.
            this.value.sendCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
