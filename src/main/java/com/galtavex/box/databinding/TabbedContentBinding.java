/*
 * Holds typed references to a filter screen's recycler list, side filter panel, swipe view, tab
 * segment, pager and wave-square view, plus a bindable FilterViewModel. A subclass resolves the
 * views and the constructor stores them, for callers and for the subclass's binding code.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.category.filter.FilterViewModel;
import com.galtavex.box.sight.RightSwipeView;
import com.galtavex.box.sight.WaveSquareView;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class TabbedContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout sideFilterLayout;
    public final RightSwipeView rightSwipeView;
    public final FullIndicatorTabSegment tabSegment;
    public final ViewPager viewPager;
    public final WaveSquareView waveSquareView;
    @Bindable
    protected FilterViewModel mViewModel;

    protected TabbedContentBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, LinearLayout sideFilterLayout, RightSwipeView rightSwipeView, FullIndicatorTabSegment tabSegment, ViewPager viewPager, WaveSquareView waveSquareView) {
        // Reserves four observable local field slots, ids 0 to 3, and a subclass's
        // updateRegistration and onFieldChange must stay within them.
        super(_bindingComponent, _root, 4);
        this.recyclerView = recyclerView;
        this.sideFilterLayout = sideFilterLayout;
        this.rightSwipeView = rightSwipeView;
        this.tabSegment = tabSegment;
        this.viewPager = viewPager;
        this.waveSquareView = waveSquareView;
    }
}
