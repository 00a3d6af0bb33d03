/*
 * Binds the items of an ObservableList to RecyclerView rows through data binding. The constructor
 * registers a ListChangedCallback on the list, which turns every list change into the matching
 * adapter notification. onCreateViewHolder inflates the layout chosen by getLayoutRes and wraps
 * its binding in a BindingViewHolder. bind then sets the item variable, an optional click-handler
 * variable and a position tag on the row root. Row clicks go through one shared listener from
 * setOnItemClickListener, which reads that tag to find the clicked item.
 */
package com.peldevia.common.widg.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetix.binding.layout.AppResources;
import com.peldevia.common.util.Logger;

import java.lang.ref.WeakReference;

public abstract class BindingAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares it; each constructor overwrites it with its own
     * runtime class name, so it holds the name of the most recently constructed adapter.
     */
    public static String TAG = BindingAdapter.class.getSimpleName();
    protected ObservableList<T> items;
    /**
     * Data-binding variable ids in the row layout; a value of 0 makes bind skip that variable, and
     * the two-argument constructor passes 0 for the click variable.
     */
    protected int clickVariableId;
    protected int itemVariableId;
    protected OnItemClickListener<T> itemClickListener;
    private View.OnClickListener clickListener;

    private final ListChangedCallback<T, V> callback;


    /**
     * Holds the adapter only through a WeakReference, so the list, which keeps its callbacks, does
     * not keep the adapter alive; once the adapter is collected, each event is dropped.
     */
    private static final class ListChangedCallback<T, V extends ViewDataBinding> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingAdapter<T, V>> adapterRef;

        public ListChangedCallback(BindingAdapter<T, V> adapter) {
            adapterRef = new WeakReference<BindingAdapter<T, V>>(adapter);
        }

        @Override
        public final void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            Log.d(TAG, "onItemRangeInserted() called with: sender = [" + "], positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]");
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
                // Rows after the insertion point have shifted, and bind captures position in both
                // the click closure and the root tag, so those rows are marked changed to be
                // rebound with their new positions.
                adapter.notifyItemRangeChanged(positionStart, adapter.getItemCount());
            }
        }

        @Override
        public final void onChanged(ObservableList sender) {
            Logger.log(TAG, "onChanged() called with: sender = [" + "]");
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            Log.d(TAG, "onItemRangeChanged() called with: sender = [" + "], positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]");
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public final void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            Log.d(TAG, "onItemRangeMoved() called with: sender = [" + "], fromPosition = [" + fromPosition + "], toPosition = [" + toPosition + "], itemCount = [" + itemCount + "]");
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        @Override
        public final void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            Log.d(TAG, "onItemRangeRemoved() called with: sender = [" + "], positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]");
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
                // Same rebinding as after an insert: rows that followed the removed range now sit
                // at lower positions.
                adapter.notifyItemRangeChanged(positionStart, adapter.getItemCount());
            }
        }
    }


    public BindingAdapter(ObservableList<T> items, int itemVariableId) {
        this(items, itemVariableId, 0);
    }

    public BindingAdapter(ObservableList<T> items, int itemVariableId, int clickVariableId) {
        try {
            // lastIndexOf returns -1 when there is no dot, so start + 1 is 0 and the whole name is
            // kept; for "com.example.FeedAdapter" the result is "FeedAdapter".
            int start = getClass().getName().lastIndexOf('.');
            TAG = getClass().getName().substring(start + 1);
        } catch (Exception e) {
        }
        callback = new ListChangedCallback<>(this);
        if (this.items != items) {
            if (this.items != null) {
                //从旧队列中删除监听器
                ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
                //移除旧队列中的数据
                notifyItemRangeRemoved(0, (this.items).size());
            }
            // A null list leaves items null, and getItemCount then reports 0.
            if (items != null) {
                this.items = items;
                notifyItemRangeInserted(0, (this.items).size());
                ((ObservableList<T>) this.items).addOnListChangedCallback(callback);
            } else {
                this.items = null;
            }
        }

        this.clickVariableId = clickVariableId;
        this.itemVariableId = itemVariableId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bind((BindingViewHolder<V>) holder, position);
    }

    public void bind(BindingViewHolder<V> holder, final int position) {
        V binding = holder.getBinding();
        if (itemVariableId != 0) {
            binding.setVariable(itemVariableId, items.get(position));
        }
        if (clickVariableId != 0) {
            // The closure captures position at bind time, so it is correct only until the row is
            // rebound; it calls itemClickListener directly, which has to be set before such a
            // click arrives.
            binding.setVariable(clickVariableId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, items.get(position), position);
                }
            });
        }
        // The root carries its bound position under a fixed tag id, so the shared clickListener
        // can tell which item was clicked.
        holder.getBinding().getRoot().setTag(AppResources.ViewIds.list_item_click_tag_id, position);
        // clickListener is read at bind time, so rows bound before the first
        // setOnItemClickListener call get no root click listener until they are rebound.
        holder.getBinding().getRoot().setOnClickListener(clickListener);
        // Applies the variables set above right away instead of on the next frame, so a recycled
        // row does not briefly show its previous item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static interface OnItemClickListener<T> {
        void onItemClick(View root, T item, int position);
    }

    public final void setOnItemClickListener(final OnItemClickListener<T> listener) {
        // The shared listener is built only once; later calls just swap itemClickListener, which
        // it reads at click time, and passing null turns clicks into no-ops.
        if (clickListener == null) {
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null) {
                        return;
                    }
                    if (v.getTag(AppResources.ViewIds.list_item_click_tag_id) instanceof Integer) {
                        int position = (int) v.getTag(AppResources.ViewIds.list_item_click_tag_id);
                        // Drops clicks whose tagged position no longer exists, for example
                        // position 5 after the list shrank to 5 items.
                        if (position >= 0 && position < items.size()) {
                            Logger.log(TAG, "click position--" + position);
                            itemClickListener.onItemClick(v, items.get(position), position);
                        } else {
                            Logger.log(TAG, "invalid position--" + position);
                        }
                    }
                }
            };
        }
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        V v = DataBindingUtil.inflate(li, getLayoutRes(viewType), parent, false);
        return new BindingViewHolder<>(v);
    }

    /**
     * @return 布局资源id
     */
    protected abstract int getLayoutRes(int viewType);

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it follows the row's index rather than its item.
        return i;
    }

}
