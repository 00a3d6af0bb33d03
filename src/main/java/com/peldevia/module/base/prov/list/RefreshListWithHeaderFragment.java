/*
 * Adds a collapsible header above the list. It uses a layout with an AppBarLayout and a header
 * container, inflates getHeaderLayoutId through data binding into that container, and records the
 * app bar's vertical offset. From that offset, pull-to-refresh is allowed only while the header is
 * fully shown. All other list setup comes from RefreshListFragment.
 */
package com.peldevia.module.base.prov.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldevia.module.base.BaseResources;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class RefreshListWithHeaderFragment<B extends ViewDataBinding, VM extends BaseListViewModel, T> extends RefreshListFragment<B, VM, T> {

    /**
     * Latest vertical offset of the app bar: 0 when fully expanded and negative as it collapses;
     * it starts at 0.
     */
    private int headerOffset;

    protected AppBarLayout appBarLayout;

    protected ViewGroup headerContainer;

    public ViewDataBinding headerBinding;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        View layAppbar = view.findViewById(BaseResources.ViewIds.layAppbar);
        // appBarLayout stays null if the view is missing or is another type, and then no offset
        // listener is added.
        if (layAppbar != null && layAppbar instanceof AppBarLayout) {
            appBarLayout = ((AppBarLayout) layAppbar);
        }
        headerContainer = (ViewGroup) view.findViewById(BaseResources.ViewIds.layHeader);
        // A header id of 0 means no header. A container that already has children is left as it
        // is, so the header is not added twice and headerBinding keeps its earlier value.
        if (getHeaderLayoutId() != 0 && headerContainer.getChildCount() == 0) {
            headerBinding = DataBindingUtil.inflate(inflater, getHeaderLayoutId(), headerContainer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            // Full width, height of the header content, centred in the container.
            params.gravity = Gravity.CENTER;
            headerContainer.addView(headerBinding.getRoot(), params);
        }
        return view;
    }

    /**
     * 如果有表头使用的布局的layout id
     *
     * @return
     */
    public abstract int getHeaderLayoutId();

    @Override
    public int getLayoutId() {
        return BaseResources.LayoutIds.base_list_refresh_with_header_layout;
    }

    @Override
    public void onActivityCreated2(Bundle savedInstanceState) {
        // The parent's list setup runs before the offset listener is attached.
        super.onActivityCreated2(savedInstanceState);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    setHeaderOffset(verticalOffset);
                }
            });
        }
    }

    /**
     * 表头全部显示时刷新
     *
     * @return {@link #headerOffset}==0
     */
    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Replaces the parent's loading check. For example, an offset of -40 after the header has
        // scrolled partly away blocks the pull.
        return headerOffset == 0;
    }

    protected final void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }
}
