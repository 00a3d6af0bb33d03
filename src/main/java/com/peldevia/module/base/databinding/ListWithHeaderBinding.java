/*
 * Holds the four views shared by list-with-header layouts as public final fields, which concrete
 * bindings fill in from their mapped view arrays. The 0 passed to ViewDataBinding is the count of
 * observed fields, and there are none here.
 */
package com.peldevia.module.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Views of the list-with-header page (layout base_list_refresh_with_header_layout): the app bar
 * holding the header container, the pull-to-refresh frame and the list.
 */
public abstract class ListWithHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout layAppbar;

    @NonNull
    public final FrameLayout layHeader;

    @NonNull
    public final PtrFrameLayout pullToRefreshLayout;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Arguments arrive in slot order 1–4 of the subclass's mapBindings array, so this parameter
     * order must stay aligned with those casts.
     */
    protected ListWithHeaderBinding(Object _bindingComponent, View _root, AppBarLayout layAppbar,
                                    FrameLayout layHeader, PtrFrameLayout pullToRefreshLayout,
                                    RecyclerView recycleView) {
        super(_bindingComponent, _root, 0);
        this.layAppbar = layAppbar;
        this.layHeader = layHeader;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recycleView = recycleView;
    }
}
