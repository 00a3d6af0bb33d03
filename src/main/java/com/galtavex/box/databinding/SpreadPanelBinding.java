/*
 * Declares the views of a filter page and its FilterViewModel slot. A subclass finds each view in
 * the inflated layout and passes them through the constructor, which keeps them in public final
 * fields. The three QMUIRoundButton fields and the SpreadQMUIFloatLayout are the filter controls,
 * and the PtrFrameLayout wraps the result list. Which of them the view model drives is left to the
 * subclass.
 */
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
 * Holds the views of a filter page (expand icon, sort tabs, list with pull-to-refresh, type panel, three buttons,
 * footer) and the FilterViewModel.
 */
public abstract class SpreadPanelBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final TextView hotTab;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final QMUIRoundButton sizeFilterButton;

    @NonNull
    public final SpreadQMUIFloatLayout floatLayout;

    @NonNull
    public final QMUIRoundButton sortButton;

    @NonNull
    public final QMUIRoundButton typeFilterButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView newTab;

    /**
     * Unlike the other binding bases here, this field carries an m prefix, so subclasses of this
     * class must refer to mViewModel rather than viewModel.
     */
    @Bindable
    protected FilterViewModel mViewModel;

    /**
     * Each argument lands in the field of the same name, so a subclass must pass views in exactly
     * this order. Two arguments of the same type, such as hotTab and newTab or the three buttons,
     * would compile even if swapped.
     */
    protected SpreadPanelBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinator,
                                 ImageView expandIcon, TextView hotTab, AppBarLayout appBar,
                                 FrameLayout rootLayout, PtrFrameLayout refreshLayout, RecyclerView recycler,
                                 QMUIRoundButton sizeFilterButton, SpreadQMUIFloatLayout floatLayout,
                                 QMUIRoundButton sortButton, QMUIRoundButton typeFilterButton, LinearLayout footer,
                                 TextView newTab) {
        // Reserves 8 observed-object slots, indexes 0 to 7, for the subclass to register the model
        // or its observable fields.
        super(_bindingComponent, _root, 8);
        this.coordinator = coordinator;
        this.expandIcon = expandIcon;
        this.hotTab = hotTab;
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recycler = recycler;
        this.sizeFilterButton = sizeFilterButton;
        this.floatLayout = floatLayout;
        this.sortButton = sortButton;
        this.typeFilterButton = typeFilterButton;
        this.footer = footer;
        this.newTab = newTab;
    }

}
