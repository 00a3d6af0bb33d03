/*
 * Declares final references to a FrameLayout, a PtrFrameLayout and a RecyclerView, plus a bindable
 * OpenServerListViewModel, for PtrRecyclerBindingImpl to fill in.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.gamedetail.openserver.OpenServerListViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PtrRecyclerBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final PtrFrameLayout pullToRefreshLayout;
    public final RecyclerView recycleView;
    @Bindable
    protected OpenServerListViewModel mViewModel;

    protected PtrRecyclerBinding(Object _bindingComponent, View _root,
                                 FrameLayout frameLayout, PtrFrameLayout pullToRefreshLayout, RecyclerView recycleView) {
        // One observable slot is reserved; PtrRecyclerBindingImpl handles notifications for slot 0
        // only.
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recycleView = recycleView;
    }

}
