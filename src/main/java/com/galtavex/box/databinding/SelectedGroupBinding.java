/*
 * Holds typed references to the views of one layout plus a bindable CommentDetailViewModel, as the
 * abstract base of a data binding for that layout. The constructor stores the views it is handed
 * and looks none of them up, so the caller must pass views already found in the inflated layout.
 * The class is abstract and has no binding logic of its own, so executeBindings and the other
 * ViewDataBinding hooks come from a subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.commentdetail.CommentDetailViewModel;
import com.galtavex.box.sight.OnePicSizeImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class SelectedGroupBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView emptyText;
    public final ImageView backImage;
    public final FrameLayout bottomFrame;
    public final TextView loadingText;
    public final TextView moreText;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView iconImage;
    public final RecyclerView groupRecyclerView;
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final TextView groupNameText;
    public final TextView priceText;
    public final OnePicSizeImageView onePicImage;
    public final PtrFrameLayout refreshLayout;
    public final RecyclerView selectedRecyclerView;
    public final TextView subtitleText;
    public final ImageView closeImage;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView timeText;
    @Bindable
    protected CommentDetailViewModel mViewModel;

    /**
     * Each argument is assigned to the field of the same name. Many arguments share a type, so two
     * TextViews passed in swapped order would still compile but would bind the wrong views.
     */
    protected SelectedGroupBinding(Object bindingComponent, View view, TextView countText, TextView emptyText,
            ImageView backImage, FrameLayout bottomFrame, TextView loadingText, TextView moreText,
            CoordinatorLayout coordinatorLayout, ImageView iconImage, RecyclerView groupRecyclerView,
            AppBarLayout appBar, FrameLayout contentFrame, TextView groupNameText, TextView priceText,
            OnePicSizeImageView onePicImage, PtrFrameLayout refreshLayout, RecyclerView selectedRecyclerView,
            TextView subtitleText, ImageView closeImage, TextView summaryText, TextView titleText,
            TextView timeText) {
        // The 6 tells ViewDataBinding how many observable registration slots to reserve, so any
        // updateRegistration call made by a subclass must use a slot below 6.
        super(bindingComponent, view, 6);
        this.countText = countText;
        this.emptyText = emptyText;
        this.backImage = backImage;
        this.bottomFrame = bottomFrame;
        this.loadingText = loadingText;
        this.moreText = moreText;
        this.coordinatorLayout = coordinatorLayout;
        this.iconImage = iconImage;
        this.groupRecyclerView = groupRecyclerView;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.groupNameText = groupNameText;
        this.priceText = priceText;
        this.onePicImage = onePicImage;
        this.refreshLayout = refreshLayout;
        this.selectedRecyclerView = selectedRecyclerView;
        this.subtitleText = subtitleText;
        this.closeImage = closeImage;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.timeText = timeText;
    }
}
