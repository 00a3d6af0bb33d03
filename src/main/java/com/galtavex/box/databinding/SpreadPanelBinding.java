package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.category.filter2.FilterViewModel;
import com.galtavex.box.sight.SpreadQMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Holds the views of a filter page (cover, list with pull-to-refresh, float layout, three buttons,
 * footer) and the FilterViewModel.
 */
public abstract class SpreadPanelBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final QMUIRoundButton primaryButton;

    @NonNull
    public final SpreadQMUIFloatLayout floatLayout;

    @NonNull
    public final QMUIRoundButton secondaryButton;

    @NonNull
    public final QMUIRoundButton tertiaryButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView countText;

    @Bindable
    protected FilterViewModel viewModel;

    /**
     * Fields are assigned by parameter position. The three QMUIRoundButton parameters share a
     * type, so their order decides which button each field refers to.
     */
    protected SpreadPanelBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinator,
                                 ImageView coverImage, TextView titleText, AppBarLayout appBar,
                                 FrameLayout container, PtrFrameLayout refreshLayout, RecyclerView recycler,
                                 QMUIRoundButton primaryButton, SpreadQMUIFloatLayout floatLayout,
                                 QMUIRoundButton secondaryButton, QMUIRoundButton tertiaryButton, LinearLayout footer,
                                 TextView countText) {
        // 8 observable slots are reserved. A subclass's updateRegistration indices must stay in
        // the range 0 to 7.
        super(_bindingComponent, _root, 8);
        this.coordinator = coordinator;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.appBar = appBar;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recycler = recycler;
        this.primaryButton = primaryButton;
        this.floatLayout = floatLayout;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footer = footer;
        this.countText = countText;
    }

}
