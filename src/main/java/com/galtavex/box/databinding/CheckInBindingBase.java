/*
 * Holds the views of the check-in header and the CheckInObservable that drives them, for a
 * ViewDataBinding subclass to bind. The constructor copies each passed view into a public final
 * field, so screens reach the day strip, the sign-in button and the texts without searching the
 * view tree. The observable stays protected and null until a subclass assigns it.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.integral.make.CheckInObservable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Base of the check-in header (fragment_make_integral_header): status, totals, the day strip and
 * a CheckInObservable variable.
 */
public abstract class CheckInBindingBase extends ViewDataBinding {

    public final TextView checkInStatusText;
    public final ImageView ivBg;
    public final ConstraintLayout laySec;
    /**
     * This class gives the day strip no adapter or layout manager; it only holds the reference.
     */
    public final RecyclerView rvCheckIn;
    public final TextView descriptionText;
    public final TextView helpButton;
    public final TextView continuousDaysText;
    public final TextView detailText;
    public final TextView tvDes1;
    public final TextView remainTimeText;
    public final QMUIRoundButton signInButton;
    @Bindable
    protected CheckInObservable checkInObservable;

    /**
     * Arguments are matched to fields only by position. Swapping two views of the same type, such
     * as two of the seven TextViews, still compiles but wires the wrong widget.
     */
    protected CheckInBindingBase(Object bindingComponent, View root, TextView checkInStatusText,
            ImageView ivBg, ConstraintLayout laySec, RecyclerView rvCheckIn, TextView descriptionText,
            TextView helpButton, TextView continuousDaysText, TextView detailText, TextView tvDes1,
            TextView remainTimeText, QMUIRoundButton signInButton) {
        // 5 local field slots: the four observables of the state and the state itself.
        super(bindingComponent, root, 5);
        this.checkInStatusText = checkInStatusText;
        this.ivBg = ivBg;
        this.laySec = laySec;
        this.rvCheckIn = rvCheckIn;
        this.descriptionText = descriptionText;
        this.helpButton = helpButton;
        this.continuousDaysText = continuousDaysText;
        this.detailText = detailText;
        this.tvDes1 = tvDes1;
        this.remainTimeText = remainTimeText;
        this.signInButton = signInButton;
    }
}
