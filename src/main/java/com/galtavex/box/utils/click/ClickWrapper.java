package com.galtavex.box.utils.click;

import android.os.SystemClock;
import android.view.View;

import com.peldevia.common.widg.adapter.BindingAdapter;

/**
 * Wraps click listeners so that a tap within {@link #INTERVAL} ms of the last one passed on is
 * dropped (guards against double submits).
 */
public final class ClickWrapper {

    private static final long INTERVAL = 1000;

    private ClickWrapper() {
    }

    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < INTERVAL) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        };
    }

    public static <T> BindingAdapter.OnItemClickListener<T> wrap(final BindingAdapter.OnItemClickListener<T> listener) {
        return new BindingAdapter.OnItemClickListener<T>() {
            private long lastClickTime;

            @Override
            public void onItemClick(View root, T item, int position) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < INTERVAL) {
                    return;
                }
                lastClickTime = now;
                listener.onItemClick(root, item, position);
            }
        };
    }
}
