/*
 * Keeps the binding inflated for a row next to its root view, which becomes the holder's item
 * view, so bind can reach the binding of a recycled row.
 */
package com.peldevia.common.widg.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private V binding;

    public final V getBinding() {
        return binding;
    }

    private BindingViewHolder(View itemView) {
        super(itemView);
    }

    public BindingViewHolder(V value) {
        this(value.getRoot());
        binding = value;
    }
}
