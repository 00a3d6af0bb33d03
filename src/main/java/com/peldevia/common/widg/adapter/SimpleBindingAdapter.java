package com.peldevia.common.widg.adapter;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

/**
 * Rows use the plain ViewDataBinding type, so subclasses only supply their layouts.
 */
public abstract class SimpleBindingAdapter<T> extends BindingAdapter<T, ViewDataBinding> {

    // the item is always bound to the fixed data-binding variable id 190
    public SimpleBindingAdapter(ObservableList<T> items, int variableId) {
        super(items, 190);
    }

    public SimpleBindingAdapter(ObservableList<T> items, int variableId, int clickId) {
        super(items, 190, clickId);
    }

}
