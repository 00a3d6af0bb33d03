/*
 * Holds the home screen's container views and a HomeViewModel variable; the concrete binding looks
 * the views up and passes them to this constructor, which keeps each in a public final field.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.module.main.home.HomeViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    public final AppBarLayout appBar;

    public final FrameLayout layHeader;

    public final PtrFrameLayout pullToRefreshLayout;

    public final RecyclerView recycleView;

    /**
     * Bindable property that HomeBinding assigns in setVariable.
     */
    @Bindable
    protected HomeViewModel viewModel;

    protected HomeBaseBinding(Object _bindingComponent, View _root
        , CoordinatorLayout coordinatorLayout, AppBarLayout appBar, FrameLayout layHeader,
        PtrFrameLayout pullToRefreshLayout, RecyclerView recycleView) {
        // The 1 reserves a single observable slot, matching local id 0, the only id HomeBinding's
        // onFieldChange handles.
        super(_bindingComponent, _root, 1);
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.layHeader = layHeader;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recycleView = recycleView;
    }
}
