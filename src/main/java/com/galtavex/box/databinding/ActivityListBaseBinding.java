/*
 * Abstract base for the activity list layout's data binding. It exposes the recycler view and
 * holds the bindable list view model, which a concrete subclass reads when it binds.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.activity.ActivityListViewModel;

public abstract class ActivityListBaseBinding extends ViewDataBinding {
    // fields
    public final RecyclerView recyclerView;

    // 绑定布局
    protected ActivityListBaseBinding(Object bindingComponent, View root
        , RecyclerView recyclerView
        ) {
        // Reserves three observable slots, used as local field ids 0 to 2.
        super(bindingComponent, root, 3);
        this.recyclerView = recyclerView;
    }

    // variables
    @Bindable
    protected ActivityListViewModel viewModel;

}
