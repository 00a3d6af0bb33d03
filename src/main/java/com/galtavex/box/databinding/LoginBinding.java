/*
 * Abstract base for the phone-login layout binding. It holds final references to the send-code
 * text, two clearable edit fields, the clear-account icon and the logo, plus a @Bindable
 * PhoneLoginViewModel for subclasses to set. The super call reserves five observable slots,
 * matching slots 0 to 4 that LoginBindingImpl registers.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.account.PhoneLoginViewModel;
import com.peldevia.module.base.weig.ClearAbleEditText;

public abstract class LoginBinding extends ViewDataBinding {

    public final TextView sendCodeView;
    public final ClearAbleEditText phoneEdit;
    public final ClearAbleEditText accountEdit;
    public final ImageView clearAccountView;
    public final ImageView logoView;
    @Bindable
    protected PhoneLoginViewModel viewModel;

    protected LoginBinding(Object bindingComponent, View root,
                           TextView sendCodeView,
                           ClearAbleEditText phoneEdit,
                           ClearAbleEditText accountEdit,
                           ImageView clearAccountView,
                           ImageView logoView) {
        super(bindingComponent, root, 5);
        this.sendCodeView = sendCodeView;
        this.phoneEdit = phoneEdit;
        this.accountEdit = accountEdit;
        this.clearAccountView = clearAccountView;
        this.logoView = logoView;
    }
}
