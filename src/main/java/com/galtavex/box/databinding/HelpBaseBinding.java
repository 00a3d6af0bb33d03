/*
 * Abstract base for the contact help binding. It holds the two lists and four text views that a
 * subclass resolves from the layout and passes in. It also holds the bindable
 * CustomerServiceViewModel, which the subclass assigns in setVariable and reads when binding.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.customerservice.CustomerServiceViewModel;

public abstract class HelpBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contactList;
    @NonNull
    public final RecyclerView helpList;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @Bindable
    protected CustomerServiceViewModel viewModel;

    protected HelpBaseBinding(Object _bindingComponent, View _root,
            RecyclerView contactList, RecyclerView helpList, TextView emailText,
            TextView nameText, TextView phoneText, TextView addressText) {
        // The 2 reserves two observable slots, matching ids 0 and 1 that ContactHelpBinding passes
        // to updateRegistration.
        super(_bindingComponent, _root, 2);
        this.contactList = contactList;
        this.helpList = helpList;
        this.emailText = emailText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
    }
}
