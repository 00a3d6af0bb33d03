/*
 * Declares the views of an invitation dialog layout and the InvitationViewModel variable a
 * concrete binding fills in; a subclass looks up the views and passes them to this constructor,
 * which keeps each one in a public final field.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.profile.invitation.InvitationViewModel;

public abstract class ActionDialogBaseBinding extends ViewDataBinding {
    public final ImageView bgPic;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView titleText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView topPic;

    /**
     * Bindable, so a subclass can announce a replaced model through notifyPropertyChanged, as
     * ActionDialogBinding does in setVariable.
     */
    @Bindable
    protected InvitationViewModel viewModel;

    protected ActionDialogBaseBinding(Object _bindingComponent, View _root
        , ImageView bgPic, TextView firstText, TextView secondText, TextView titleText,
        Button primaryButton, Button secondaryButton, ImageView topPic) {
        // The 4 reserves the observable slots that ActionDialogBinding registers as local ids 0 to
        // 3: inviteCount, integral, the view model and introduce.
        super(_bindingComponent, _root, 4);
        this.bgPic = bgPic;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topPic = topPic;
    }
}
