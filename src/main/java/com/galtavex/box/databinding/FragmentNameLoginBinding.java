/*
 * Binds an account-name login view model to a form with two clearable edit texts, an icon, a
 * submit button and a clickable row. Three small listener classes forward clicks to the view
 * model. Two inverse listeners copy edited text back into the model's observable strings. Bit 1
 * follows the password field, bit 2 the account field, bit 4 the view model and bit 8 a full
 * refresh. Bits 16 and 32 exist only inside executeBindings, where they record whether the
 * password is empty, and the submit button is enabled only when both strings are non-empty.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.module.account.AccountNameViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.weig.ClearAbleEditText;

public final class FragmentNameLoginBinding extends AccountFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Attached to the forgot row; a click calls switchToPhoneLogin on the bound model, and a null
     * model yields no listener.
     */
    public static final class ForgotClickListener implements View.OnClickListener {
        private AccountNameViewModel value;

        public ForgotClickListener bind(AccountNameViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.switchToPhoneLogin();
        }
    }

    /**
     * Attached to the submit button; the clicked view is passed through to onClickSubmit.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        private AccountNameViewModel value;

        public SubmitClickListener bind(AccountNameViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }

    /**
     * Attached to the clear icon; a click opens the model's account list through showAccountList.
     */
    public static final class ClickActionListener implements View.OnClickListener {
        private AccountNameViewModel value;

        public ClickActionListener bind(AccountNameViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showAccountList();
        }
    }

    public FragmentNameLoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots, 0 to 6, which the private constructor casts into the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in every mask executeBindings tests except 32, so it forces all reads
            // and writes, including the one-time watcher setup.
            mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 190 is the generated BR id of the bound view model variable
        if (190 == variableId) {
            AccountNameViewModel viewModel = (AccountNameViewModel) variable;
            // Slot 2 observes the view model itself, so its property changes reach
            // markViewModelDirty.
            updateRegistration(2, viewModel);
            this.accountViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            this.notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the password field (bit 1), slot 1 the account field (bit 2) and slot 2 the
        // view model (bit 4).
        switch (localFieldId) {
            case 0: {
                return this.markAccountDirty(fieldId);
            }
            case 1: {
                return this.markPasswordDirty(fieldId);
            }
            case 2: {
                return this.markViewModelDirty(fieldId);
            }
        }
        return false;
    }

    private boolean markAccountDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean markPasswordDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean markViewModelDirty(int fieldId) {
        // The check is inside the lock here, unlike the other mark methods, but the resulting bit
        // and return value are the same.
        synchronized (this) {
            if (fieldId == 0) {
                mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private ForgotClickListener forgotListener;
    private SubmitClickListener submitListener;
    private ClickActionListener clickListener;

    @Override
    protected void executeBindings() {
        long mDirtyCache = 0;
        String oldPassword = null;
        String accountViewModelPasswordGet = null;
        String oldAccount = null;
        String accountViewModelAccountGet = null;
        boolean isEnable = false;
        ObservableField<String> accountViewModelPassword = null;
        ObservableField<String> accountViewModelAccount = null;
        boolean passwordCount = false;
        boolean accountCount;
        boolean jumpInto;
        synchronized (this) {
            mDirtyCache = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotClickListener accountViewModelJumpTo = null;
        SubmitClickListener accountViewModelOnClickSubmit = null;
        ClickActionListener accountViewModelShowAccountList = null;
        AccountNameViewModel accountViewModel = this.accountViewModel;
        // 15 covers bits 1, 2, 4 and 8, so any change to either field, the model or a full refresh
        // enters the read block.
        jumpInto = (mDirtyCache & 15) != 0;
        if (jumpInto) {
            // Mask 12 is the model bit or the full refresh, so listeners are rebound only when the
            // model itself changes.
            if ((mDirtyCache & 12) != 0) {
                if (accountViewModel != null) {
                    if (forgotListener == null) {
                        forgotListener = new ForgotClickListener();
                    }
                    accountViewModelJumpTo = forgotListener.bind(accountViewModel);
                    if (submitListener == null) {
                        submitListener = new SubmitClickListener();
                    }
                    accountViewModelOnClickSubmit = submitListener.bind(accountViewModel);
                    if (clickListener == null) {
                        clickListener = new ClickActionListener();
                    }
                    accountViewModelShowAccountList = clickListener.bind(accountViewModel);
                }
            }
            if (accountViewModel != null) {
                accountViewModelPassword = accountViewModel.password;
            }
            // Slot 0 is registered on the password field, which is why the slot-0 mark method sets
            // bit 1 for password changes.
            updateRegistration(0, accountViewModelPassword);
            if (accountViewModelPassword != null) {
                accountViewModelPasswordGet = accountViewModelPassword.get();
            }
            // A null or empty password gives false; this decides whether the account string needs
            // to be checked at all.
            passwordCount = (accountViewModelPasswordGet != null ? accountViewModelPasswordGet.length() : 0) > 0;
            if (jumpInto) {
                if (passwordCount) {
                    // Bit 32 marks a non-empty password, and only that branch below reads the
                    // account length; bit 16 is set but not tested later.
                    mDirtyCache |= 32;
                }
                else {
                    mDirtyCache |= 16;
                }
            }
            // Mask 14 leaves out bit 1, so a password-only change skips this read; bit 32 below
            // then reads the account if it is still needed.
            if ((mDirtyCache & 14) != 0) {
                if (accountViewModel != null) {
                    accountViewModelAccount = accountViewModel.account;
                }
                updateRegistration(1, accountViewModelAccount);
                if (accountViewModelAccount != null) {
                    accountViewModelAccountGet = accountViewModelAccount.get();
                }
            }
        }
        if ((mDirtyCache & 32) != 0) {
            if (accountViewModel != null) {
                accountViewModelAccount = accountViewModel.account;
            }
            updateRegistration(1, accountViewModelAccount);
            if (accountViewModelAccount != null) {
                accountViewModelAccountGet = accountViewModelAccount.get();
            }
            // Worked case: password abc and account empty give passwordCount true and accountCount
            // false, so the submit button is disabled.
            accountCount = (accountViewModelAccountGet != null ? accountViewModelAccountGet.length() : 0) > 0;
        }
        else {
            // With an empty password the account is not inspected, and the button stays disabled
            // whatever the account holds.
            accountCount = false;
        }
        if ((mDirtyCache & 15) != 0) {
            isEnable = passwordCount && accountCount;
        }
        if ((mDirtyCache & 13) != 0) {
            oldPassword = this.oldPassword;
            // accountEdit shows the password field's value; the adapter receives the value bound
            // last time as well as the new one.
            DataBindingAdapters.bindEditText(this.accountEdit, oldPassword,
                    accountViewModelPasswordGet);
        }
        // The watchers are installed only on a full refresh: the one on accountEdit feeds the
        // password field and the one on passwordEdit feeds the account field.
        if ((mDirtyCache & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(accountEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.passwordInverseListener);
            TextViewBindingAdapter.setTextWatcher(passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.accountInverseListener);
        }
        if ((mDirtyCache & 14) != 0) {
            oldAccount = this.oldAccount;
            // passwordEdit shows the account field's value, paired with the account value bound
            // last time.
            DataBindingAdapters.bindEditText(this.passwordEdit, oldAccount,
                    accountViewModelAccountGet);
        }
        if ((mDirtyCache & 12) != 0) {
            this.clearIcon.setOnClickListener(accountViewModelShowAccountList);
            this.submitButton.setOnClickListener(accountViewModelOnClickSubmit);
            this.forgotLayout.setOnClickListener(accountViewModelJumpTo);
        }
        if ((mDirtyCache & 15) != 0) {
            this.submitButton.setEnabled(isEnable);
        }
        if ((mDirtyCache & 13) != 0) {
            // The value just bound is saved so the next pass can hand it to bindEditText as the
            // previous value.
            this.oldPassword = accountViewModelPasswordGet;
        }
        if ((mDirtyCache & 14) != 0) {
            this.oldAccount = accountViewModelAccountGet;
        }
    }

    /**
     * Copies accountEdit's text into the model's password field, doing nothing when the model or
     * the field is null. Setting the field can fire the slot-0 observer, mark bit 1 and schedule a
     * pass that binds the same text back.
     */
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String account = TextViewBindingAdapter.getTextString(accountEdit);
            AccountNameViewModel accountViewModel = FragmentNameLoginBinding.this.accountViewModel;
            boolean isViewModel = accountViewModel != null;
            if (isViewModel) {
                ObservableField<String> password = accountViewModel.password;
                boolean isPassword = password != null;
                if (isPassword) {
                    password.set(account);
                }
            }
        }
    };
    /**
     * Copies passwordEdit's text into the model's account field under the same null checks.
     * Setting the field can mark bit 2 through the slot-1 observer.
     */
    private InverseBindingListener accountInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordEdit);
            AccountNameViewModel accountViewModel = FragmentNameLoginBinding.this.accountViewModel;
            boolean isViewModel = accountViewModel != null;
            if (isViewModel) {
                ObservableField<String> account = accountViewModel.account;
                boolean isAccout = account != null;
                if (isAccout) {
                    account.set(password);
                }
            }
        }
    };

    private final LinearLayout rootLayout;
    private final Button submitButton;
    private final LinearLayout forgotLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is the logo image, found by id only, which is why the constructor does not clear
        // its tag.
        sViewsWithIds.put(R.id.ivLogo, 6);
    }

    private FragmentNameLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3 and 6 go to the base class, while slots 0, 4 and 5 stay private to this
        // class as the root, the submit button and the forgot row.
        super(bindingComponent, root, (ClearAbleEditText) bindings[3], (ClearAbleEditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6]);
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.clearIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.forgotLayout = (LinearLayout) bindings[5];
        this.forgotLayout.setTag(null);
        this.setRootTag(root);
        // Called after the field initializer set mDirtyFlags to -1; it narrows the flags to the
        // full-refresh bit 8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * These hold the last values written into the two edit texts and are null before the first
     * pass.
     */
    private String oldPassword;
    private String oldAccount;
    private long mDirtyFlags = -1;
}
