/*
 * An observable int of page-state bits whose setters keep the loading and error bits from being
 * set together, and where the loading-only bit blocks errors.
 */
package com.peldevia.common.base.arch;

import android.util.Log;

import androidx.databinding.ObservableInt;

/**
 * Page state bit flags: 2 = loading, 4 = error, 8 = loading only.
 */
public class ObservablePageStates extends ObservableInt {
    public ObservablePageStates() {
        // Starts with only the loading-only bit set, so setError returns early until
        // setOnlyLoading(false) clears it.
        super(8);
    }

    public final void setLoading(boolean isLoading) {
        int state = get();
        // Changing the loading bit always clears error as well; for example, 4 becomes 2 after
        // setLoading(true).
        if (4 == (state & 4)) {
            state &= ~4;
        }
        if (isLoading) {
            state |= 2;
            set(state);
        } else {
            state &= ~2;
            set(state);
        }
    }

    public final void setError(boolean isError) {
        int state = get();
        if (2 == (state & 2)) {
            state &= ~2;
        }
        // Checks the stored value, not state: with 10 (8|2) stored, setError(true) writes 8,
        // dropping loading but never adding error.
        if (8 == (get() & 8)) {
            set(state);
            Log.d("StatesViewControl", "isOnlyLoading block showError");
            return;
        }
        if (isError) {
            state |= 4;
            set(state);
        } else {
            state &= ~4;
            set(state);
        }
    }

    @Override
    public void set(int newValue) {
        super.set(newValue);
    }

    public final void setOnlyLoading(boolean isOnlyLoading) {
        int state = get();
        if (isOnlyLoading) {
            state |= 8;
            set(state);
        } else {
            state &= ~8;
            set(state);
        }
    }
}
