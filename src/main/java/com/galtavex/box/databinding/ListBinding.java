/*
 * Declares the views of a list screen, a RecyclerView, an empty-state layout and a load-more
 * layout, together with a bindable ContactViewModel. It holds no setter or rebinding logic of its
 * own and reserves one observable slot with ViewDataBinding.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.mine.contact.ContactViewModel;

public abstract class ListBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final LinearLayout loadMoreLayout;

    // variables
    @Bindable
    protected ContactViewModel viewModel;

    protected ListBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , LinearLayout emptyLayout
        , LinearLayout loadMoreLayout
        ) {
        // The 1 reserves a single observable slot.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.loadMoreLayout = loadMoreLayout;
    }
}
