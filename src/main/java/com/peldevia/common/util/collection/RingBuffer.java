package com.peldevia.common.util.collection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last few items added, newest first: get(0) is the latest. When full, adding drops
 * the oldest.
 */
public final class RingBuffer<T> {
    private static final int DEFAULT_CAPACITY = 3;

    private final int capacity = DEFAULT_CAPACITY;
    private final ArrayDeque<T> items = new ArrayDeque<>(DEFAULT_CAPACITY);

    public void add(T item) {
        if (items.size() == capacity) items.removeLast();
        items.addFirst(item);
    }

    public T get(int index) {
        List<T> list = new ArrayList<>(items);
        return list.get(index);
    }

    public int size() {
        return items.size();
    }
}
