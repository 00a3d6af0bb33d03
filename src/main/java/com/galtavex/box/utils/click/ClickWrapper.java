/*
 * Each wrap call returns a new listener with its own lastClickTime, so the interval is counted per
 * wrapped listener; wrapping the same listener twice gives two independent timers. elapsedRealtime
 * does not change when the wall clock is changed. Dropped taps leave lastClickTime alone, so the
 * interval counts from the last accepted tap.
 */
package com.galtavex.box.utils.click;

import android.os.SystemClock;
import android.view.View;

import com.peldevia.common.widg.adapter.BindingAdapter;

/**
 * Wraps a click listener so that repeated taps within a short interval (a double tap on "publish")
 * reach it only once.
 */
public final class ClickWrapper {

    /**
     * Taps closer together than this are dropped.
     */
    private static final long MIN_INTERVAL_MS = 800L;

    private ClickWrapper() {
    }

    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // For taps at 0, 500 and 900 ms, the taps at 0 and 900 are passed on, since 900 −
                // 0 ≥ 800.
                if (now - lastClickTime < MIN_INTERVAL_MS) {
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
                // Same per-listener timing as the view listener above, applied to list item
                // clicks.
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < MIN_INTERVAL_MS) {
                    return;
                }
                lastClickTime = now;
                listener.onItemClick(root, item, position);
            }
        };
    }
}
