/*
 * Declares an icon, a tab layout, a top bar view and a ViewPager with a CategoryViewModel slot. A
 * subclass passes the views to the constructor and manages the model field.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.category2.CategoryViewModel;
import com.galtavex.box.module.common.topview.CommonTopView;
import com.galtavex.box.sight.tab.IQMUITabSegment;

public abstract class TopTabBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final IQMUITabSegment tabLayout;

    @NonNull
    public final CommonTopView topView;

    @NonNull
    public final ViewPager pager;

    @Bindable
    protected CategoryViewModel viewModel;

    protected TopTabBinding(Object _bindingComponent, View _root, ImageView icon, IQMUITabSegment tabLayout,
                            CommonTopView topView, ViewPager pager) {
        // Two observed slots are reserved because TopTabBindingImpl watches both the view model
        // (slot 1) and its singlePage flag (slot 0).
        super(_bindingComponent, _root, 2);
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.topView = topView;
        this.pager = pager;
    }

}
