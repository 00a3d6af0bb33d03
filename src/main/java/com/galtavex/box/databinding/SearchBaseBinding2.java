/*
 * Abstract base for the search screen binding. It stores the search field, error container,
 * history layout, hotRecycleView list, tab segment and ViewPager that SearchBinding passes in. It
 * also holds the bindable SearchViewModel, which SearchBinding assigns in setVariable and reads in
 * executeBindings and its text watcher.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.search.SearchViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;
import com.galtavex.box.sight.SpreadQMUIFloatLayout;

public abstract class SearchBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final SpreadQMUIFloatLayout historyLayout;
    @NonNull
    public final RecyclerView hotRecycleView;
    @NonNull
    public final FullIndicatorTabSegment tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected SearchViewModel viewModel;

    protected SearchBaseBinding2(Object _bindingComponent, View _root,
            EditText searchInput, FrameLayout errorContainer, SpreadQMUIFloatLayout historyLayout,
            RecyclerView hotRecycleView, FullIndicatorTabSegment tabLayout, ViewPager viewPager) {
        // Five observable slots match the ids 0 to 4 that SearchBinding uses for hasSearchText,
        // searchText, historyKeywords, hintText and the view model.
        super(_bindingComponent, _root, 5);
        this.searchInput = searchInput;
        this.errorContainer = errorContainer;
        this.historyLayout = historyLayout;
        this.hotRecycleView = hotRecycleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
