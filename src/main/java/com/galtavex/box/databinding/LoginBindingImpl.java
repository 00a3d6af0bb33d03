/*
 * Drives the phone-login screen from a PhoneLoginViewModel. viewModel.phone fills accountEdit,
 * viewModel.code fills phoneEdit, and sendCodeText labels the send-code view. sendEnabled and the
 * two text fields together decide whether the send-code view and the submit button are enabled.
 * Field changes and setVariable only set bits in dirtyFlags and request a rebind; executeBindings
 * takes a snapshot of the bits under the lock, re-reads the affected fields and writes to the
 * views. In the other direction, two InverseBindingListener fields installed as text watchers copy
 * typed text back into phone and code, which schedules a further pass through those fields' slots.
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

import com.galtavex.box.R;
import com.galtavex.box.module.account.PhoneLoginViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.weig.ClearAbleEditText;

public final class LoginBindingImpl extends LoginBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The logo is the only id-only view, at index 7 of the 8 that mapBindings collects.
        sViewsWithIds.put(R.id.ivLogo, 7);
    }

    /**
     * Last code value written to phoneEdit, passed to bindEditText as the previous value on the
     * next pass.
     */
    private String cachedPhone;
    /**
     * Last phone value written to accountEdit, used in the same way for that field.
     */
    private String cachedAccount;
    private BackClickListener backListener;
    private SubmitClickListener submitListener;
    private ClearAccountClickListener clearListener;
    private SendCodeClickListener sendCodeListener;
    private final LinearLayout rootLayout;
    private final Button submitButton;
    private final LinearLayout footerLayout;
    /**
     * Every bit is set until invalidateAll runs. Bits 0x1, 0x2, 0x4 and 0x8 stand for phone,
     * sendCodeText, sendEnabled and code, 0x10 for the view model and 0x20 for a full refresh.
     */
    private long dirtyFlags = -1L;

    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 4 becomes the send-code view, 3 phoneEdit, 1 accountEdit, 2 the clear icon and 7
        // the logo; index 0 is the root.
        super(bindingComponent, view, (TextView) bindings[4], (ClearAbleEditText) bindings[3], (ClearAbleEditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[7]);
        this.sendCodeView.setTag(null);
        this.phoneEdit.setTag(null);
        this.accountEdit.setTag(null);
        this.clearAccountView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);

        // Index 6 is the footer, which receives the back listener in executeBindings.
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask below and on its own gates the text-watcher install, so
            // only a full refresh re-attaches the watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 190: viewModel 的变量 id
        if (190 == variableId) {
            PhoneLoginViewModel viewModel = (PhoneLoginViewModel) variable;
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                // 0x10 appears in masks 48 to 57, so a new model rebinds every value and listener
                // but does not reinstall the watchers.
                dirtyFlags |= 0x10L;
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
        // Slots 0 to 3 are phone, sendCodeText, sendEnabled and code as registered in
        // executeBindings, and slot 4 is the model.
        switch (localFieldId) {
            case 0:
                return onAccountChanged(fieldId);
            case 1:
                return onPasswordChanged(fieldId);
            case 2:
                return onAgreedChanged(fieldId);
            case 3:
                return onPhoneChanged(fieldId);
            case 4:
                return onModelChanged(fieldId);
        }
        return false;
    }

    /*
    phone字段
     */
    private boolean onAccountChanged(int fieldId) {
        // Slot 0 holds viewModel.phone, so bit 0x1 refreshes accountEdit and, through masks 53 and
        // 57, both enabled states.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /*
    sendCodeText字段
     */
    private boolean onPasswordChanged(int fieldId) {
        // Slot 1 holds viewModel.sendCodeText; bit 0x2 only relabels the send-code view (mask 50).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /*
    sendEnabled字段
     */
    private boolean onAgreedChanged(int fieldId) {
        // Slot 2 holds viewModel.sendEnabled; bit 0x4 re-evaluates the send-code view's enabled
        // state (mask 53).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /*
    code字段
     */
    private boolean onPhoneChanged(int fieldId) {
        // Slot 3 holds viewModel.code; bit 0x8 refreshes phoneEdit (mask 56) and the submit
        // button's enabled state (mask 57).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /*
    ViewModel控制器
     */
    private boolean onModelChanged(int fieldId) {
        // Slot 4 is the model itself, so its notifications rebind everything, as setVariable does.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String sendCodeText = null;
        boolean sendEnabled = false;
        boolean codeNotEmpty = false;
        ObservableField<String> accountField = null;
        String account = null;
        SendCodeClickListener sendCodeClickListener = null;
        SubmitClickListener submitClickListener = null;
        BackClickListener backClickListener = null;
        ClearAccountClickListener clearAccountClickListener = null;
        String code = null;
        // Takes the snapshot and clears the flags together, so changes that arrive during the pass
        // schedule a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhoneLoginViewModel viewModel = this.viewModel;
        // 63 is 0x3F: any slot bit or the full-refresh bit.
        if ((dirtyFlags & 63L) != 0L) {
            // 49 is 0x31: a phone change, a new model or a full refresh.
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    accountField = viewModel.phone;
                }
                updateRegistration(0, accountField);
                if (accountField != null) {
                    account = accountField.get();
                }
            }
            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<String> sendCodeTextField;
                if (viewModel != null) {
                    sendCodeTextField = viewModel.sendCodeText;
                } else {
                    sendCodeTextField = null;
                }
                updateRegistration(1, sendCodeTextField);
                if (sendCodeTextField != null) {
                    sendCodeText = sendCodeTextField.get();
                }
            }
            // 48 is 0x30: listeners depend only on the model, so field changes leave them alone.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    sendCodeClickListener = this.sendCodeListener;
                    if (sendCodeClickListener == null) {
                        sendCodeClickListener = new SendCodeClickListener();
                        this.sendCodeListener = sendCodeClickListener;
                    }
                    sendCodeClickListener = sendCodeClickListener.bind(viewModel);
                    submitClickListener = this.submitListener;
                    if (submitClickListener == null) {
                        submitClickListener = new SubmitClickListener();
                        this.submitListener = submitClickListener;
                    }
                    submitClickListener = submitClickListener.bind(viewModel);
                    backClickListener = this.backListener;
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                        this.backListener = backClickListener;
                    }
                    backClickListener = backClickListener.bind(viewModel);
                    clearAccountClickListener = this.clearListener;
                    if (clearAccountClickListener == null) {
                        clearAccountClickListener = new ClearAccountClickListener();
                        this.clearListener = clearAccountClickListener;
                    }
                    clearAccountClickListener = clearAccountClickListener.bind(viewModel);
                }
            }
            // 53 is 0x35 and includes the phone bit because the send-code enabled state also
            // depends on whether the phone is empty.
            if ((dirtyFlags & 53L) != 0L) {
                ObservableBoolean sendEnabledField;
                if (viewModel != null) {
                    sendEnabledField = viewModel.sendEnabled;
                } else {
                    sendEnabledField = null;
                }
                updateRegistration(2, sendEnabledField);
                // A missing model or field reads as false, which keeps the send-code view
                // disabled.
                sendEnabled = (sendEnabledField != null) ? sendEnabledField.get() : false;
                if ((dirtyFlags & 53L) != 0L) {
                    // Records the outcome in the local copy only: 0x80 for enabled, 0x40 for
                    // disabled. The 640 test below reads it.
                    if (sendEnabled) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // 57 is 0x39: code, phone, model or a full refresh, all of which feed the submit
            // button's state.
            if ((dirtyFlags & 57L) != 0L) {
                ObservableField<String> codeField;
                if (viewModel != null) {
                    codeField = viewModel.code;
                } else {
                    codeField = null;
                }
                updateRegistration(3, codeField);
                if (codeField != null) {
                    code = codeField.get();
                }
                // A null code counts as length 0 and therefore as empty.
                if ((code != null ? code.length() : 0) > 0) {
                    codeNotEmpty = true;
                } else {
                    codeNotEmpty = false;
                }
                if ((dirtyFlags & 57L) != 0L) {
                    // 0x200 marks a non-empty code and 0x100 an empty one, again only in the local
                    // copy.
                    if (codeNotEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        boolean accountNotEmpty = false;
        // 仅在发送可用或验证码非空时才需要判断手机号是否为空
        if ((dirtyFlags & 640L) != 0L) {
            // Re-reads the phone here because the 49 block may have been skipped; for example, a
            // flag word of only 0x4 gives 0x4 & 49 = 0.
            if (viewModel != null) {
                accountField = viewModel.phone;
            }
            updateRegistration(0, accountField);
            if (accountField != null) {
                account = accountField.get();
            }
            if ((account != null ? account.length() : 0) > 0) {
                accountNotEmpty = true;
            } else {
                accountNotEmpty = false;
            }
        }
        // Parsed as ((bit test && sendEnabled) ? accountNotEmpty : false). For example, with
        // sendEnabled true, an 11-character phone and an empty code, 0x80 is set, accountNotEmpty
        // becomes true, and the send-code view is enabled.
        boolean sendCodeEnabled = (dirtyFlags & 53L) != 0L && sendEnabled ? accountNotEmpty : false;
        // In the same example codeNotEmpty is false, so the submit button stays disabled until
        // both the code and the phone are non-empty.
        boolean submitEnabled = (dirtyFlags & 57L) != 0L && codeNotEmpty ? accountNotEmpty : false;
        if ((dirtyFlags & 53L) != 0L) {
            this.sendCodeView.setEnabled(sendCodeEnabled);
        }
        if ((dirtyFlags & 48L) != 0L) {
            // With a null model all four listener locals are null, so every click listener is
            // cleared.
            this.sendCodeView.setOnClickListener(sendCodeClickListener);
            this.clearAccountView.setOnClickListener(clearAccountClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.footerLayout.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.sendCodeView, sendCodeText);
        }
        // 56 is 0x38: code, model or a full refresh; the phone bit alone does not rewrite
        // phoneEdit.
        if ((dirtyFlags & 56L) != 0L) {
            DataBindingAdapters.bindEditText(this.phoneEdit, this.cachedPhone, code);
        }
        // 32 is set only by invalidateAll, so the watchers are attached on the first pass and on
        // later full refreshes.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, this.passwordChangeListener);
        }
        if ((dirtyFlags & 49L) != 0L) {
            DataBindingAdapters.bindEditText(this.accountEdit, this.cachedAccount, account);
        }
        if ((dirtyFlags & 57L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The caches are updated only after both bindEditText calls, so those calls received the
        // previous values.
        if ((dirtyFlags & 56L) != 0L) {
            this.cachedPhone = code;
        }
        if ((dirtyFlags & 49L) != 0L) {
            this.cachedAccount = account;
        }
    }

    /*
    手机号登录按钮点击
     */
    public static final class SubmitClickListener implements View.OnClickListener {

        /**
         * Set by bind and used without a null check in onClick, so the listener is attached only
         * when bind returned non-null.
         */
        private PhoneLoginViewModel viewModel;

        /**
         * A null model is stored but produces a null return, so no listener is set.
         */
        public SubmitClickListener bind(PhoneLoginViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view through to the model's onClickSubmit.
            this.viewModel.onClickSubmit(view);
        }
    }

    /*
    发送验证码字段点击
     */
    public static final class SendCodeClickListener implements View.OnClickListener {

        private PhoneLoginViewModel viewModel;

        public SendCodeClickListener bind(PhoneLoginViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to the send-code view, and calls the model's sendCode.
            this.viewModel.sendCode();
        }
    }

    /*
    footerLayout点击
     */
    public static final class BackClickListener implements View.OnClickListener {

        private PhoneLoginViewModel viewModel;

        public BackClickListener bind(PhoneLoginViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to footerLayout, and calls the model's openAccountLogin.
            this.viewModel.openAccountLogin();
        }
    }

    /*
    clearAccountView点击
     */
    public static final class ClearAccountClickListener implements View.OnClickListener {

        private PhoneLoginViewModel viewModel;

        public ClearAccountClickListener bind(PhoneLoginViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to clearAccountView, and calls the model's loadPhones.
            this.viewModel.loadPhones();
        }
    }
    //phoneEdit输入变化时写回code
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads phoneEdit's current text to store it in the model's code field.
            String textString = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.phoneEdit);
            PhoneLoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            // z ends true only when the model and its code field are both non-null, so in every
            // other case nothing is written.
            boolean z = true;
            if (viewModel != null) {
                z = false;
            }
            if (viewModel != null) {
                ObservableField<String> code = viewModel.code;
                if (code != null) {
                    z = true;
                }
                if (z) {
                    // Setting code notifies slot 3, which sets bit 0x8 and schedules a pass that
                    // compares cachedPhone with the new text.
                    code.set(textString);
                }
            }
        }
    };
    //accountEdit输入变化时写回phone
    private InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads accountEdit's current text to store it in the model's phone field.
            String textString = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.accountEdit);
            PhoneLoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            boolean z = true;
            if (viewModel != null) {
                z = false;
            }
            if (viewModel != null) {//数据不为空时
                ObservableField<String> phone = viewModel.phone;
                if (phone != null) {
                    z = true;
                }
                if (z) {
                    // Setting phone notifies slot 0, which sets bit 0x1 and re-runs the
                    // accountEdit write and both enabled checks.
                    phone.set(textString);
                }
            }
        }
    };
}
