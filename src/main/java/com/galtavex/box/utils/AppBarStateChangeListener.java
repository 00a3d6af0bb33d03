/*
 * Maps AppBarLayout offset updates to three states and calls onStateChanged only on a change:
 * offset 0 is EXPANDED, an offset whose size reaches the total scroll range is COLLAPSED, anything
 * between is IDLE.
 */
package com.galtavex.box.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first partial offset reports nothing while a first offset of 0 reports
     * EXPANDED.
     */
    private State state = State.IDLE;

    public abstract void onStateChanged(State state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(State.IDLE);
            }
            state = State.IDLE;
        }
    }
}
