/*
 * Declares final references to a pull-to-refresh order list's FrameLayout, PtrFrameLayout and
 * RecyclerView, plus a bindable OrderRecordViewModel that PayHistoryBindingImpl binds.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.pay.record.OrderRecordViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PayHistoryBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final PtrFrameLayout pullToRefreshLayout;
    public final RecyclerView recycleView;
    @Bindable
    protected OrderRecordViewModel mViewModel;

    protected PayHistoryBinding(Object _bindingComponent, View _root,
                                FrameLayout frameLayout, PtrFrameLayout pullToRefreshLayout, RecyclerView recycleView) {
        // Reserves two observable slots, matching ids 0 and 1 registered by PayHistoryBindingImpl.
        super(_bindingComponent, _root, 2);
        this.frameLayout = frameLayout;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recycleView = recycleView;
    }

}
