/*
 * Abstract binding base for a home section block that exposes a list, an empty-state view and a
 * title and holds the bindable HomeSection; passing 1 to the superclass reserves a single
 * observed-object slot for subclasses.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.main.home.HomeSection;

public abstract class HomeBaseBinding2 extends ViewDataBinding {
    @Bindable
    protected HomeSection mViewData;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView titleView;

    protected HomeBaseBinding2(Object _bindingComponent, View _root
        , RecyclerView listView, View emptyView, TextView titleView
        ) {
        super(_bindingComponent, _root, 1);
        this.listView = listView;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }
}
