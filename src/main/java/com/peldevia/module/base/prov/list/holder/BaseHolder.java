/*
 * Wraps a data-binding layout in a RecyclerView view holder that is built once and then reused.
 * createHolder inflates the layout from getLayoutRes, wraps it in BindingHolder and passes the
 * root view to initView. Subclasses supply the layout and look up their views there, and may
 * override onBind to refresh the cached views.
 */
package com.peldevia.module.base.prov.list.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder<V extends ViewDataBinding> {

    protected BindingHolder holder;

    public final BindingHolder createHolder(ViewGroup root) {
        // The holder is cached per instance, so later calls return the same view holder and ignore
        // the new root. Inflating with attachToRoot false leaves adding the view to its parent to
        // RecyclerView.
        if (holder == null) {
            V binding = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), getLayoutRes(), root, false);
            holder = new BindingHolder(binding);
            initView(binding.getRoot());
        }
        return holder;
    }


    protected abstract int getLayoutRes();

    protected abstract void initView(View view);


    public void onBind() {

    }

    public final class BindingHolder extends RecyclerView.ViewHolder {

        private V binding;

        public BindingHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
