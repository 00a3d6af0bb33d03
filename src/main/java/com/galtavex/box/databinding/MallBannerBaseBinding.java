/*
 * Gives typed, non-null access to the home header's views for a ViewDataBinding subclass. The
 * constructor stores each passed view unchanged. Nothing in this class fills the pager, the lists
 * or the texts.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the home header (fragment_home_header): banner, its indicator, the category menu and
 * the "my apps" strip. No variables.
 */
public abstract class MallBannerBaseBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    /**
     * Changing this Group's visibility applies to every view it references, so one call hides the
     * whole strip.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupMyApp;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final com.galtavex.box.sight.InkPageIndicator pageIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMenu;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMyApp;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvCountDes;
    @NonNull
    public final com.galtavex.box.sight.FixQMUIViewPager vpBanner;

    /**
     * Views are passed by position. The two RecyclerViews share a type, as do the two count
     * TextViews, so their order must match the fields.
     */
    protected MallBannerBaseBinding(Object bindingComponent, View root
        , View divider
        , androidx.constraintlayout.widget.Group groupMyApp
        , android.widget.ImageView ivClose
        , com.galtavex.box.sight.InkPageIndicator pageIndicator
        , androidx.recyclerview.widget.RecyclerView recyclerMenu
        , androidx.recyclerview.widget.RecyclerView recyclerMyApp
        , android.widget.TextView tvCount
        , android.widget.TextView tvCountDes
        , com.galtavex.box.sight.FixQMUIViewPager vpBanner
    ) {
        // Zero observer slots, because with no variables there is nothing for ViewDataBinding to
        // watch.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.groupMyApp = groupMyApp;
        this.ivClose = ivClose;
        this.pageIndicator = pageIndicator;
        this.recyclerMenu = recyclerMenu;
        this.recyclerMyApp = recyclerMyApp;
        this.tvCount = tvCount;
        this.tvCountDes = tvCountDes;
        this.vpBanner = vpBanner;
    }
}
