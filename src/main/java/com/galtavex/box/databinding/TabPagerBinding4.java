/*
 * Holds the top bar, tab strip and pager of a category screen together with a bindable
 * CategoryViewModel. TabPagerBindingImpl2 finds the three views by id and passes them to this
 * constructor.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.module.main.home.CategoryViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    public final FullIndicatorTabSegment tabSegment;

    public final CommonTopView topView;

    public final ViewPager viewPager;

    @Bindable
    protected CategoryViewModel mViewModel;

    protected TabPagerBinding4(Object _bindingComponent, View _root, FullIndicatorTabSegment tabSegment, CommonTopView topView, ViewPager viewPager) {
        // One observable slot is reserved for a subclass to register into.
        super(_bindingComponent, _root, 1);
        this.tabSegment = tabSegment;
        this.topView = topView;
        this.viewPager = viewPager;
    }

}
