/*
 * The constructor stores the three views in final fields and reserves one local observable slot;
 * the presenter field stays unset until a subclass fills it.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.mine.game.MyGamePresenter;
import com.galtavex.box.sight.FullIndicatorTabSegment;

/**
 * Base for a tab pager layout: a divider view, a FullIndicatorTabSegment and a ViewPager, plus a
 * MyGamePresenter variable.
 */
public abstract class QmuiTabPagerBindingBase extends ViewDataBinding {

    public final View lineView;
    public final FullIndicatorTabSegment tabSegment;
    public final ViewPager viewPager;
    @Bindable
    protected MyGamePresenter tabViewModel;

    protected QmuiTabPagerBindingBase(Object _bindingComponent, View _root, View lineView, FullIndicatorTabSegment tabSegment, ViewPager viewPager) {
        // 1 is the count of local field ids a subclass may register.
        super(_bindingComponent, _root, 1);
        this.lineView = lineView;
        this.tabSegment = tabSegment;
        this.viewPager = viewPager;
    }
}
