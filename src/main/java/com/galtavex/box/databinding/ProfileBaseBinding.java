/*
 * Abstract base for a profile-style layout binding that exposes sixteen views: two constraint
 * layouts, two images, six text views and six plain divider views. It also holds a bindable
 * UpdateViewModel. A subclass locates the views and passes them in, and this class stores them in
 * public final fields for callers.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.mine.settings.UpdateViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView badgeIcon;
    @Bindable
    protected UpdateViewModel viewModel;

    protected ProfileBaseBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, ImageView avatar, ConstraintLayout infoLayout,
            TextView titleText, TextView subtitleText, TextView descriptionText,
            TextView statusText, View divider1, View divider2, View divider3, View divider4,
            View divider5, View divider6, TextView actionText, TextView priceText,
            ImageView badgeIcon) {
        // Reserves five observable slots, so a subclass can register ids 0 through 4 with
        // updateRegistration.
        super(_bindingComponent, _root, 5);
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.actionText = actionText;
        this.priceText = priceText;
        this.badgeIcon = badgeIcon;
    }
}
