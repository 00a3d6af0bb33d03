/*
 * Holds the views of one points task row with the BoxTask and click listener that fill it, for a
 * ViewDataBinding subclass to bind. The constructor stores the passed views as given. The two
 * variables are protected, @Bindable and null until a subclass assigns them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.integral.BoxTask;

/**
 * Base of a points task row (item_make_integral): icon, name, reward, times left, complete
 * button, with the task and a click listener as variables.
 */
public abstract class TaskItemBindingBase extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView categoryView;
    public final TextView completeButton;
    public final TextView descView;
    public final TextView timesView;
    public final TextView nameView;
    public final TextView integralView;
    public final TextView tvWillAddIntegralDes;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected BoxTask task;

    /**
     * Eight views arrive by position. Seven of them are TextViews sharing one type, so their order
     * must follow the field list.
     */
    protected TaskItemBindingBase(Object bindingComponent, View root, ImageView iconView,
            TextView categoryView, TextView completeButton, TextView descView, TextView timesView,
            TextView nameView, TextView integralView, TextView tvWillAddIntegralDes) {
        // 1 local field slot: the task.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.categoryView = categoryView;
        this.completeButton = completeButton;
        this.descView = descView;
        this.timesView = timesView;
        this.nameView = nameView;
        this.integralView = integralView;
        this.tvWillAddIntegralDes = tvWillAddIntegralDes;
    }
}
