/*
 * Keeps the shared list in step with the tabs: when a different tab is selected, it records that
 * tab as current, rebinds the RecyclerView to that level's data and scrolls to the row saved for
 * it. Selecting the tab already recorded as current does nothing, and the other callbacks are
 * empty.
 */
package com.galtavex.box.module.integral.addressselect;

import android.util.Log;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

final class AddressTabListener implements QMUIBasicTabSegment.OnTabSelectedListener {

    private final AddressDialogFragment fragment;

    AddressTabListener(AddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int i) {
        if (AddressDialogFragment.DEBUG) Log.d(AddressDialogFragment.TAG, "onTabSelected: " + i);
        // Skipping the current tab avoids replacing the adapter and resetting the scroll when the
        // tab is selected again from code.
        if (fragment.currentTab != i) {
            fragment.currentTab = i;
            AddressDialogFragment.LevelData level = fragment.tabs.get(i);
            fragment.bindLevelAdapter(level, i);
            fragment.recyclerView.scrollToPosition(level.scrollPosition);
        }
    }

    @Override
    public final void onTabUnselected(int i) {
    }

    @Override
    public final void onTabReselected(int i) {
    }

    @Override
    public final void onDoubleTap(int i) {
    }
}
