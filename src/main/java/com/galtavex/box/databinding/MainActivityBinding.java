/*
 * Declares the abstract binding for the main screen: it holds the content frame, the tab container
 * and the tab host, plus the HomePresenter bound as viewModel. A subclass fills in the views and
 * the binding logic; the 1 passed to ViewDataBinding reserves one observed-object slot.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.main.HomePresenter;
import com.peldevia.common.widg.StableFragmentTabHost;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final StableFragmentTabHost tabHost;
    @Bindable
    protected HomePresenter viewModel;
    protected MainActivityBinding(Object _bindingComponent, View _root
        , FrameLayout contentLayout
        , FrameLayout tabContainer
        , StableFragmentTabHost tabHost
    ) {
        super(_bindingComponent, _root, 1);
        this.contentLayout = contentLayout;
        this.tabContainer = tabContainer;
        this.tabHost = tabHost;
    }
}
