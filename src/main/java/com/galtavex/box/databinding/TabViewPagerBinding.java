/*
 * Declares the abstract binding for a tab-and-pager layout: it holds the tab segment, the top view
 * and the view pager, plus the GiftCategoryViewModel bound as mViewModel. A subclass maps the
 * views and supplies the binding logic; the 1 passed to ViewDataBinding reserves one
 * observed-object slot.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.module.gift.GiftCategoryViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class TabViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final FullIndicatorTabSegment tabSegment;
    @NonNull
    public final CommonTopView topView;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected GiftCategoryViewModel mViewModel;
    protected TabViewPagerBinding(Object _bindingComponent, View _root
        , FullIndicatorTabSegment tabSegment
        , CommonTopView topView
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, 1);
        this.tabSegment = tabSegment;
        this.topView = topView;
        this.viewPager = viewPager;
    }
}
