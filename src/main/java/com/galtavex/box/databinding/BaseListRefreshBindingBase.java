/*
 * Holds the four views of the list refresh layout as public final fields, so screens can reach the
 * top view, refresh frame and recycler view directly. Subclasses pass them in already cast from
 * the mapped view array.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.topview.CommonTopView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 带列表刷新的布局数据绑定（基础）
 */
public abstract class BaseListRefreshBindingBase extends ViewDataBinding {

    @NonNull
    public final PtrFrameLayout pullToRefreshLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CommonTopView topView;

    protected BaseListRefreshBindingBase(Object _bindingComponent, View _root, PtrFrameLayout pullToRefreshLayout, RecyclerView recycleView, FrameLayout rootLayout, CommonTopView topView) {
        // Zero local observable slots, since this layout registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recycleView = recycleView;
        this.rootLayout = rootLayout;
        this.topView = topView;
    }
}
