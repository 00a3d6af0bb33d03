/*
 * An AppBarLayout behavior that keeps the standard nested pre-scroll and scroll handling, then
 * uses NestedScrollHelper to stop a fling-driven (non-touch) nested scroll once the app bar is
 * fully expanded or fully collapsed.
 */
package com.peldevia.module.base.prov.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixedListWithHeaderDelayBehavior extends AppBarLayout.Behavior {

    public FixedListWithHeaderDelayBehavior() {
    }

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when a layout names the
     * behavior as an XML attribute.
     */
    public FixedListWithHeaderDelayBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // The pre-scroll pass checks the requested dy; onNestedScroll below checks dyConsumed
        // instead.
        NestedScrollHelper.stopNestedScrollIfNeeded(this, dy, child, target, type);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout,
                               final AppBarLayout child,
                               final View target,
                               final int dxConsumed,
                               final int dyConsumed,
                               final int dxUnconsumed,
                               final int dyUnconsumed,
                               final int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        NestedScrollHelper.stopNestedScrollIfNeeded(this, dyConsumed, child, target, type);
    }
}
