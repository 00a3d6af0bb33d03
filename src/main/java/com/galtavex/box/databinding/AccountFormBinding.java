/*
 * Abstract data-binding holder for an account form: it keeps two ClearAbleEditText fields, two
 * ImageView fields and a bindable AccountNameViewModel, all fixed by the constructor except the
 * view model.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.account.AccountNameViewModel;
import com.peldevia.module.base.weig.ClearAbleEditText;

public abstract class AccountFormBinding extends ViewDataBinding {

    public final ClearAbleEditText accountEdit;
    public final ClearAbleEditText passwordEdit;
    public final ImageView clearIcon;
    public final ImageView toggleIcon;
    @Bindable
    protected AccountNameViewModel accountViewModel;

    protected AccountFormBinding(Object _bindingComponent, View _root, ClearAbleEditText accountEdit, ClearAbleEditText passwordEdit, ImageView clearIcon, ImageView toggleIcon) {
        // 3 is the number of local field ids a subclass may register through updateRegistration.
        super(_bindingComponent, _root, 3);
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.clearIcon = clearIcon;
        this.toggleIcon = toggleIcon;
    }
}
