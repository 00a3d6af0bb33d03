/*
 * Declares a tab segment, a ViewPager and one plain View, plus an AppManageViewModel slot. A
 * subclass supplies the views through the constructor, which stores them as public final fields.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.appmanage.AppManageViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final FullIndicatorTabSegment tabSegment;

    @NonNull
    public final ViewPager pager;

    @Bindable
    protected AppManageViewModel viewModel;

    protected TabPagerBinding(Object _bindingComponent, View _root, View rootView, FullIndicatorTabSegment tabSegment,
                              ViewPager pager) {
        // One observed-object slot, index 0, is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        this.rootView = rootView;
        this.tabSegment = tabSegment;
        this.pager = pager;
    }

}
