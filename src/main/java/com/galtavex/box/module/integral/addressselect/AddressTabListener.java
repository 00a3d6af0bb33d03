package com.galtavex.box.module.integral.addressselect;

import android.util.Log;

import com.qmuiteam.qmui.widget.QMUITabSegment;

final class AddressTabListener implements QMUITabSegment.d {

    private final AddressDialogFragment fragment;

    AddressTabListener(AddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int i) {
        if (AddressDialogFragment.DEBUG) Log.d(AddressDialogFragment.TAG, "onTabSelected: " + i);
        if (fragment.currentTab != i) {
            fragment.currentTab = i;
            AddressDialogFragment.LevelData level = fragment.tabs.get(i);
            fragment.bindLevelAdapter(level, i);
            fragment.recyclerView.scrollToPosition(level.scrollPosition);
        }
    }
}
