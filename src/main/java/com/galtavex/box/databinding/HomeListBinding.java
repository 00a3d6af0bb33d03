/*
 * Abstract base for a layout built around a RecyclerView, exposing a bindable HomeSection for
 * subclasses to fill and reserving one observation slot.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.main.home.HomeSection;

public abstract class HomeListBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    @Bindable
    protected HomeSection viewModel;

    protected HomeListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }
}
