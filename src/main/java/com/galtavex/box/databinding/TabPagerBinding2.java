/*
 * Abstract holder for a tab header layout: an icon, a title, a FullIndicatorTabSegment and a
 * ViewPager, plus a bindable ForumTabsViewModel. A subclass passes the views in and this class
 * stores them in public final fields.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.module.common.forumtabs.ForumTabsViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    /**
     * Named viewModel here, not mViewModel as in the other base bindings.
     */
    @Bindable
    protected ForumTabsViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FullIndicatorTabSegment tabSegment;
    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBinding2(Object _bindingComponent, View _root, ImageView iconImage, TextView titleText, FullIndicatorTabSegment tabSegment, ViewPager viewPager) {
        // 3 is the number of observable slots reserved for a subclass.
        super(_bindingComponent, _root, 3);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.tabSegment = tabSegment;
        this.viewPager = viewPager;
    }
}
