/*
 * Binds a ModifyPasswordViewModel to a form in both directions: three ClearAbleEditText inputs, a
 * text view, a clear icon and a submit button. Observable changes in the view model arrive through
 * onFieldChange, which sets one bit in dirtyFlags for each source. requestRebind later runs
 * executeBindings, which snapshots and clears those bits and pushes only the affected values and
 * listeners into the views. Text typed into the three inputs flows back through three
 * InverseBindingListener fields into the code, phone and password fields. The send-code text view
 * and the submit button are enabled only when derived conditions on code, phone and codeEnabled
 * hold, so these values are recomputed together.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.module.password.modify.ModifyPasswordViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.weig.ClearAbleEditText;

public final class AccountEditBinding2 extends EditFormBinding {
    /**
     * Both this and viewIdMap are null, so mapBindings finds every view of this layout through its
     * binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    /**
     * Root LinearLayout taken from bindings slot 0 and kept so its tag can be cleared in the
     * constructor.
     */
    private final LinearLayout rootLayout;

    private final Button submitButton;

    /**
     * Last string pushed into each input by executeBindings; it is handed to bindEditText as the
     * previous value on the next pass and is replaced only after that call.
     */
    private String formTextOne;

    private String formTextTwo;

    private String formTextThree;

    /**
     * Each click listener is created once, when first needed, and is then pointed at the current
     * view model through setValue, so every pass reuses the same instance.
     */
    private SubmitClickListener submitListener;

    private CancelClickListener cancelListener;

    private DismissClickListener dismissListener;

    /**
     * Dirty bits are 0x1 phone, 0x2 sendCodeText, 0x4 password, 0x8 codeEnabled, 0x10 code, 0x20
     * the view model itself and 0x40 a full rebind; 0x80 to 0x400 are set only on the local copy
     * inside executeBindings. Starting at -1 marks everything dirty until invalidateAll replaces
     * it with 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 7-slot array with the tagged views; slot 0 holds the
     * LinearLayout used as the root layout.
     */
    public AccountEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private AccountEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which array slot goes to each view field of the base class, so the slot
        // numbers must match the order mapBindings assigned to the tagged views.
        super(bindingComponent, root, (TextView) bindings[4], (ClearAbleEditText) bindings[3]

                , (ClearAbleEditText) bindings[1]

                , (ImageView) bindings[2]

                , (ClearAbleEditText) bindings[5]

        );

        // Each tag is cleared once mapBindings has used it to locate the view.
        this.titleText.setTag(null);

        this.inputFirst.setTag(null);

        this.inputSecond.setTag(null);

        this.clearIcon.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);

        this.inputThird.setTag(null);

        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Schedules the first full pass, so every view receives its initial values and the text
        // watchers get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is assigned rather than OR-ed because 0x40 is part of every mask that
            // executeBindings tests on the incoming bits, so any earlier bits are covered by it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including those left by the initial -1, means executeBindings has work
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (190 == variableId) {
            ModifyPasswordViewModel viewModel = (ModifyPasswordViewModel) variable;
            // Observes the view model in local slot 5 so that its own property changes reach
            // onViewModelChanged; registering a new object replaces the earlier one in that slot.
            updateRegistration(5, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                // Marking 0x20 makes the next pass re-read every field of the new view model,
                // since 0x20 appears in every mask below.
                dirtyFlags |= 0x20L;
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
        // Local field ids follow the updateRegistration slots: 0 phone, 1 sendCodeText, 2
        // password, 3 codeEnabled, 4 code and 5 the view model. Returning true tells
        // ViewDataBinding to schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged(fieldId);
            case 1:
                return onSecondFieldChanged(fieldId);
            case 2:
                return onThirdFieldChanged(fieldId);
            case 3:
                return onFourthFieldChanged(fieldId);
            case 4:
                return onFifthFieldChanged(fieldId);
            case 5:
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change; any other property id leaves dirtyFlags untouched and
     * returns false. The five handlers below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onFirstFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFourthFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFifthFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that lands while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModifyPasswordViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPhone;
        String viewModelPhoneGet;
        String viewModelSendCodeTextGet;
        String viewModelPasswordGet;
        SubmitClickListener submitClickListener;
        CancelClickListener cancelClickListener;
        DismissClickListener dismissClickListener;
        boolean codeEnabled;
        String viewModelCodeGet;
        boolean codeNotEmpty;

        // 0x7f covers every incoming bit. When none is set, all values take their defaults and
        // every later check fails, so no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 matches a change to phone, to the view model, or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                } else {
                    viewModelPhone = null;
                }
                // Re-registering slot 0 follows the view model to its current phone field; when
                // the view model is null, null is registered.
                updateRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhone = null;
                viewModelPhoneGet = null;
            }
            // 0x62 matches sendCodeText, the view model or a full rebind; 0x64 below does the same
            // for password.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelSendCodeText;
                if (viewModel != null) {
                    // read viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.sendCodeText;
                } else {
                    viewModelSendCodeText = null;
                }
                updateRegistration(1, viewModelSendCodeText);

                if (viewModelSendCodeText != null) {
                    // read viewModel.sendCodeText.get()
                    viewModelSendCodeTextGet = viewModelSendCodeText.get();
                } else {
                    viewModelSendCodeTextGet = null;
                }
            } else {
                viewModelSendCodeTextGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelPassword;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPasswordGet = null;
            }
            // Listeners are built only when a view model exists; when there is none, null is set
            // later as each click listener.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::onClickSubmit
                if (this.submitListener == null) {
                    this.submitListener = new SubmitClickListener();
                }
                // setValue returns the listener itself for a non-null view model and null
                // otherwise.
                submitClickListener = this.submitListener.setValue(viewModel);
                // read viewModel::loadAccounts
                if (this.cancelListener == null) {
                    this.cancelListener = new CancelClickListener();
                }
                cancelClickListener = this.cancelListener.setValue(viewModel);
                // read viewModel::sendSmsCode
                if (this.dismissListener == null) {
                    this.dismissListener = new DismissClickListener();
                }
                dismissClickListener = this.dismissListener.setValue(viewModel);
            } else {
                dismissClickListener = null;
                submitClickListener = null;
                cancelClickListener = null;
            }
            // 0x69 includes the phone bit because enabling send-code also depends on the phone
            // length; a true codeEnabled then adds 0x100 to the local flags, otherwise 0x80 is
            // added.
            if ((dirtyFlags & 0x69L) != 0) {
                ObservableBoolean viewModelCodeEnabled;
                if (viewModel != null) {
                    // read viewModel.codeEnabled
                    viewModelCodeEnabled = viewModel.codeEnabled;
                } else {
                    viewModelCodeEnabled = null;
                }
                updateRegistration(3, viewModelCodeEnabled);

                if (viewModelCodeEnabled != null) {
                    // read viewModel.codeEnabled.get()
                    codeEnabled = viewModelCodeEnabled.get();
                } else {
                    codeEnabled = false;
                }
                // mark whether the phone length is needed for this branch
                dirtyFlags |= codeEnabled ? 0x100L : 0x80L;
            } else {
                codeEnabled = false;
            }
            // 0x71 includes the phone bit because enabling submit depends on both the code length
            // and the phone length; a non-empty code adds 0x400 to the local flags, an empty or
            // null one adds 0x200.
            if ((dirtyFlags & 0x71L) != 0) {
                ObservableField<String> viewModelCode;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                } else {
                    viewModelCode = null;
                }
                updateRegistration(4, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                } else {
                    viewModelCodeGet = null;
                }

                // read (viewModel.code.get().length()) > (0x0)
                codeNotEmpty = (viewModelCodeGet != null ? viewModelCodeGet.length() : 0) > 0;
                // mark whether the phone length is needed for this branch
                dirtyFlags |= codeNotEmpty ? 0x400L : 0x200L;
            } else {
                viewModelCodeGet = null;
                codeNotEmpty = false;
            }
        } else {
            // No incoming bit is set, so every value defaults to null or false.
            viewModelPhone = null;
            viewModelPhoneGet = null;
            dismissClickListener = null;
            viewModelSendCodeTextGet = null;
            viewModelPasswordGet = null;
            submitClickListener = null;
            cancelClickListener = null;
            viewModelCodeGet = null;
            codeEnabled = false;
            codeNotEmpty = false;
        }

        // Both start false; the phone length is read only when 0x100 or 0x400 was added above,
        // that is, when codeEnabled is true or the code is non-empty.
        boolean submitEnabled = false;
        boolean phoneNotEmpty = false;
        // Reads the phone even when 0x61 did not match. Example: only codeEnabled changed (0x8)
        // and it is now true, so 0x100 is set while viewModelPhoneGet is still null; this block
        // fetches the phone, say "12345", whose length 5 makes phoneNotEmpty true.
        if ((dirtyFlags & 0x500L) != 0) {
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.phone;
            }
            updateRegistration(0, viewModelPhone);

            if (viewModelPhone != null) {
                // read viewModel.phone.get()
                viewModelPhoneGet = viewModelPhone.get();
            }

            // read (viewModel.phone.get().length()) > (0x0)
            phoneNotEmpty = (viewModelPhoneGet != null ? viewModelPhoneGet.length() : 0) > 0;
        }

        // True only when codeEnabled holds and the phone is non-empty; precedence groups the mask
        // test with codeEnabled before the ternary is applied.
        boolean sendCodeEnabled = (dirtyFlags & 0x69L) != 0 && codeEnabled ? phoneNotEmpty : false;
        // Submit is enabled only when both the code and the phone are non-empty. Example: a code
        // of "" gives codeNotEmpty false, so the button stays disabled whatever the phone holds.
        if ((dirtyFlags & 0x71L) != 0 && codeNotEmpty) {
            submitEnabled = phoneNotEmpty;
        }

        // titleText acts as the send-code control: its enabled state, its click listener
        // (sendSmsCode) and its text all come from the send-code values.
        if ((dirtyFlags & 0x69L) != 0) {
            this.titleText.setEnabled(sendCodeEnabled);
        }
        // Click listeners change only when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleText.setOnClickListener(dismissClickListener);
            this.clearIcon.setOnClickListener(cancelClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSendCodeTextGet);
        }
        // 0x70 matches code, the view model or a full rebind; formTextOne holds the value pushed
        // on the previous pass.
        if ((dirtyFlags & 0x70L) != 0) {
            DataBindingAdapters.bindEditText(this.inputFirst, formTextOne, viewModelCodeGet);
        }
        // The text watchers that feed the inverse listeners are attached only on a full rebind,
        // such as the one scheduled by the constructor.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, null, null, null, textListenerOne);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, null, null, null, textListenerTwo);
            TextViewBindingAdapter.setTextWatcher(this.inputThird, null, null, null, textListenerThree);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            DataBindingAdapters.bindEditText(this.inputSecond, formTextTwo, viewModelPhoneGet);
        }
        // Uses the same mask as the code read, so the button state is refreshed whenever the code
        // or the phone may have changed.
        if ((dirtyFlags & 0x71L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            DataBindingAdapters.bindEditText(this.inputThird, formTextThree, viewModelPasswordGet);
        }
        // The cached values are updated after the bindEditText calls, so each call still sees the
        // previous value.
        if ((dirtyFlags & 0x70L) != 0) {

                this.formTextOne = viewModelCodeGet;
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.formTextTwo = viewModelPhoneGet;
        }
        if ((dirtyFlags & 0x64L) != 0) {

                this.formTextThree = viewModelPasswordGet;
        }
    }

    /**
     * Forwards a click, together with the clicked view, to onClickSubmit on the stored view model;
     * it is attached to submitButton.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        private ModifyPasswordViewModel value;

        public SubmitClickListener setValue(ModifyPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever this listener is attached.
            this.value.onClickSubmit(arg0);
        }
    }

    /**
     * Forwards a click to loadAccounts on the stored view model; it is attached to clearIcon.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        private ModifyPasswordViewModel value;

        public CancelClickListener setValue(ModifyPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.loadAccounts();
        }
    }

    /**
     * Forwards a click to sendSmsCode on the stored view model; it is attached to titleText.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        private ModifyPasswordViewModel value;

        public DismissClickListener setValue(ModifyPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.sendSmsCode();
        }
    }
    /**
     * Inverse binding for inputFirst: copies its current text into viewModel.code, and writes
     * nothing when the view model or its code field is null.
     */
    private InverseBindingListener textListenerOne = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(inputFirst);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ModifyPasswordViewModel viewModel = AccountEditBinding2.this.viewModel;
            // viewModel.code
            ObservableField<String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // When the text differs from the stored value, setting the field notifies
                    // observers, so slot 4 marks 0x10 and a later pass pushes the value back
                    // through bindEditText.
                    viewModelCode.set(((String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same as above for inputSecond and viewModel.phone; a phone change marks 0x1, which also
     * re-evaluates both enabled states.
     */
    private InverseBindingListener textListenerTwo = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(inputSecond);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ModifyPasswordViewModel viewModel = AccountEditBinding2.this.viewModel;
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same as above for inputThird and viewModel.password, whose change marks 0x4.
     */
    private InverseBindingListener textListenerThree = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(inputThird);
            // localize variables for thread safety
            // viewModel
            ModifyPasswordViewModel viewModel = AccountEditBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (callbackArg)));
                }
            }
        }
    };
}
