/*
 * Holds final references to the views of a profile list layout (five RelativeLayout rows, their
 * icon and text views, and three divider views) together with a ProfileViewModel variable. Being
 * abstract, it is only built through a subclass, which locates the views and passes them in
 * positional order to the constructor.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.profile.ProfileViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    public final TextView firstText;
    public final ImageView firstIcon;
    public final RelativeLayout firstRow;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final RelativeLayout secondRow;
    public final TextView thirdText;
    public final View firstDivider;
    public final RelativeLayout thirdRow;
    public final ImageView thirdIcon;
    public final TextView fourthText;
    public final TextView fifthText;
    public final View secondDivider;
    public final RelativeLayout fourthRow;
    public final ImageView fourthIcon;
    public final TextView fifthIcon;
    public final View thirdDivider;
    public final RelativeLayout fifthRow;
    public final ImageView sixthIcon;
    @Bindable
    protected ProfileViewModel viewModel;

    /**
     * Each view is assigned once to its matching final field, so these references cannot be
     * swapped after construction.
     */
    protected ListItemBinding(Object _bindingComponent, View _root,
                              TextView firstText, ImageView firstIcon, RelativeLayout firstRow, ImageView secondIcon,
                              TextView secondText, RelativeLayout secondRow, TextView thirdText, View firstDivider,
                              RelativeLayout thirdRow, ImageView thirdIcon, TextView fourthText, TextView fifthText, View secondDivider,
                              RelativeLayout fourthRow, ImageView fourthIcon, TextView fifthIcon, View thirdDivider, RelativeLayout fifthRow, ImageView sixthIcon) {
        // The third argument sizes the observable slot table used by updateRegistration, so a
        // subclass can track at most seven observables, ids 0 to 6.
        super(_bindingComponent, _root, 7);
        this.firstText = firstText;
        this.firstIcon = firstIcon;
        this.firstRow = firstRow;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.secondRow = secondRow;
        this.thirdText = thirdText;
        this.firstDivider = firstDivider;
        this.thirdRow = thirdRow;
        this.thirdIcon = thirdIcon;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.secondDivider = secondDivider;
        this.fourthRow = fourthRow;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.thirdDivider = thirdDivider;
        this.fifthRow = fifthRow;
        this.sixthIcon = sixthIcon;
    }

}
