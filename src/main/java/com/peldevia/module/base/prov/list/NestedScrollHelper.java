/*
 * Stops a fling (TYPE_NON_TOUCH) nested scroll when it pushes against a fully expanded app bar
 * (offset 0) or a fully collapsed one (offset equal to minus its total scroll range).
 */
package com.peldevia.module.base.prov.list;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class NestedScrollHelper {

    public static void stopNestedScrollIfNeeded(AppBarLayout.Behavior behavior, int dy, final AppBarLayout child, final View target, final int type) {

        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int curOffset = behavior.getTopAndBottomOffset();
            if (dy < 0 && curOffset == 0) {
                ViewCompat.stopNestedScroll(target, type);
            } else if (dy > 0 && curOffset == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
    }
}
