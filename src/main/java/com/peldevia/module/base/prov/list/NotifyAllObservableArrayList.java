/*
 * An ArrayList that reports each change to data-binding callbacks through a ListChangeRegistry.
 * Every overridden mutator calls the ArrayList method first and then announces the range it
 * touched. notifyAllChanged sends a whole-list change and clearCallbacks empties the registry. The
 * registry is transient, so it can be null; adding a callback recreates it and every other path
 * checks for null.
 */
package com.peldevia.module.base.prov.list;

import androidx.databinding.ListChangeRegistry;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>An {@link java.util.ArrayList} that implements {@link
 * androidx.databinding.ObservableList}.</p>
 * <p>
 * 额外提供:
 * <ul>
 * <li>清理所有回调操作{@link #clearCallbacks()}</li>
 * <li>刷新所有数据操作{@link #notifyAllChanged()}</li>
 * </ul>
 * <p>
 * 不再使用时需调用{@link #clearCallbacks()}解除回调绑定,否则可能导致内存泄漏
 * </p>
 */

public class NotifyAllObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    /**
     * Transient, so Java deserialisation leaves it null; this is why each use checks for null.
     */
    private transient ListChangeRegistry registry = new ListChangeRegistry();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>>
                                                 listener) {
        if (registry == null) {
            registry = new ListChangeRegistry();
        }
        registry.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends
            ObservableList<T>> listener) {
        if (registry != null) {
            registry.remove(listener);
        }
    }

    /**
     * 解除所有回调绑定
     */
    public final void clearCallbacks() {
        if (registry != null) {
            registry.clear();
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        // The appended element sits at the last index, so the insert is reported as one item at
        // size() - 1.
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyInserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            // The count comes from the change in size; for example, adding 10 items to a list of
            // 20 reports 10 inserted at 20.
            notifyInserted(oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) {
            notifyInserted(index, collection.size());
        }
        return added;
    }

    @Override
    public void clear() {
        final int oldSize = size();
        super.clear();
        // Clearing a list that is already empty sends no removal.
        if (oldSize != 0) {
            notifyRemoved(0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T elem = super.remove(index);
        notifyRemoved(index, 1);
        return elem;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index >= 0) {
            // Goes through remove(int), so the removal is reported exactly once, there.
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public T set(int index, T object) {
        T elem = super.set(index, object);
        if (registry != null) {
            // Reports one changed item at index; BaseListViewModel.refreshItem relies on this to
            // refresh a row.
            registry.notifyChanged(this, index, 1);
        }
        return elem;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // For example, removeRange(2, 5) reports 3 items removed starting at 2.
        notifyRemoved(fromIndex, toIndex - fromIndex);
    }

    private void notifyInserted(int positionStart, int itemCount) {
        if (registry != null) {
            registry.notifyInserted(this, positionStart, itemCount);
        }
    }

    private void notifyRemoved(int positionStart, int itemCount) {
        if (registry != null) {
            registry.notifyRemoved(this, positionStart, itemCount);
        }
    }

    /**
     * 手动调用刷新所有数据操作
     */
    public final void notifyAllChanged() {
        if (registry != null) {
            // A change with no range, so observers treat the whole list as changed.
            registry.notifyChanged(this);
        }
    }
}
