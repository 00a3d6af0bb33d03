/*
 * Abstract holder for the views of the forum screen and its ForumPresenter variable. A concrete
 * subclass resolves the inflated views and passes each one in by position; this class only stores
 * them in public final fields.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.adapter.ForumPresenter;
import com.galtavex.box.module.common.topview.CommonTopView;

public abstract class BaseForumBinding extends ViewDataBinding {

    /**
     * Bindable variable that subclasses replace in setVariable and read in executeBindings.
     */
    @Bindable
    protected ForumPresenter mViewModel;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView forumPlateList;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView myForumList;
    @NonNull
    public final in.srain.cube.views.ptr.PtrFrameLayout pullToRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final CommonTopView topView;
    protected BaseForumBinding(Object _bindingComponent, View _root, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.recyclerview.widget.RecyclerView forumPlateList, com.google.android.material.appbar.AppBarLayout appBarLayout, FrameLayout headerLayout, androidx.recyclerview.widget.RecyclerView myForumList, in.srain.cube.views.ptr.PtrFrameLayout pullToRefreshLayout, androidx.recyclerview.widget.RecyclerView recycleView, CommonTopView topView) {
        // 2 is the number of observable slots subclasses may register. ForumFragmentBinding uses
        // slot 0 for the block list and slot 1 for the presenter.
        super(_bindingComponent, _root, 2);
        this.coordinatorLayout = coordinatorLayout;
        this.forumPlateList = forumPlateList;
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.myForumList = myForumList;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recycleView = recycleView;
        this.topView = topView;
    }
}
