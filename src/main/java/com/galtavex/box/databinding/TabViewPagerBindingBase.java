/*
 * Base for a layout with a tab strip and a view pager. It exposes the tab segment, top view and
 * pager, and keeps a CategoryTabPresenter as the bindable variable that subclasses set.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.module.rank.CategoryTabPresenter;
import com.galtavex.box.sight.FullIndicatorTabSegment;

/**
 * 带 TabSegment + ViewPager 的视图的数据绑定（基础）
 */
public abstract class TabViewPagerBindingBase extends ViewDataBinding {

    @NonNull
    public final FullIndicatorTabSegment tabSegment;
    @NonNull
    public final CommonTopView topView;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected CategoryTabPresenter viewModel;

    protected TabViewPagerBindingBase(Object _bindingComponent, View _root, FullIndicatorTabSegment tabSegment, CommonTopView topView, ViewPager viewPager) {
        // One local observable slot; the subclass handles slot 0 in its onFieldChange.
        super(_bindingComponent, _root, 1);
        this.tabSegment = tabSegment;
        this.topView = topView;
        this.viewPager = viewPager;
    }
}
