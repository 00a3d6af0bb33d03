package com.peldevia.common.widg.adapter;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

/**
 * Rows use the plain ViewDataBinding type, so subclasses only supply their layouts.
 */
public abstract class SimpleBindingAdapter<T> extends BindingAdapter<T, ViewDataBinding> {

    // the item is bound to the given data-binding variable id
    public SimpleBindingAdapter(ObservableList<T> items, int variableId) {
        super(items, variableId);
    }

    public SimpleBindingAdapter(ObservableList<T> items, int variableId, int clickId) {
        super(items, variableId, clickId);
    }

}
