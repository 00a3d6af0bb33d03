package com.galtavex.box.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * BottomSheetDialogFragment that prevents duplicate show():
 * nothing happens while a fragment with the same tag is already added.
 */
public class SafeBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Does nothing while a fragment with this tag is already added, so repeated taps open only one
     * sheet.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null && existing.isAdded()) return;
        // Any exception from the superclass show is printed and then dropped, so the caller never
        // sees it.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
