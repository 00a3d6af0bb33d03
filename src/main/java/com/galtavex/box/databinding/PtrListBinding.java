/*
 * Declares the views of a pull-to-refresh list screen: a coordinator with an app bar, a header
 * container, a PtrFrameLayout and a RecyclerView, plus a RebateRecordViewModel slot. A subclass
 * locates the views and passes them to the constructor, which stores each in a public final field.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.mine.rebate.record.RebateRecordViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PtrListBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

    @Bindable
    protected RebateRecordViewModel viewModel;

    protected PtrListBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinator,
                             AppBarLayout appBar, FrameLayout container, PtrFrameLayout refreshLayout,
                             RecyclerView recycler) {
        // Reserves one observed-object slot, index 0, for the subclass to register the view model
        // in if it chooses.
        super(_bindingComponent, _root, 1);
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recycler = recycler;
    }

}
