/*
 * Declares typed references to two recycler lists and a CommonTopView plus a bindable
 * CategoryViewModel slot. A subclass locates the views, and the constructor only stores them.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.category.CategoryViewModel;
import com.galtavex.box.module.common.topview.CommonTopView;

public abstract class ListTopViewBinding extends ViewDataBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final CommonTopView topView;
    @Bindable
    protected CategoryViewModel mViewModel;

    protected ListTopViewBinding(Object _bindingComponent, View _root, RecyclerView firstList, RecyclerView secondList, CommonTopView topView) {
        // Reserves one observable local field slot, id 0, for the subclass's updateRegistration
        // and onFieldChange.
        super(_bindingComponent, _root, 1);
        this.firstList = firstList;
        this.secondList = secondList;
        this.topView = topView;
    }
}
