/*
 * Runs a search with the field's current text when the keyboard's search action fires on the
 * search input.
 */
package com.galtavex.box.module.common.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.viewModel.search(fragment.viewModel.searchText.get());
        }
        // Returning false reports the event as unhandled, so the text view still applies its
        // default action handling.
        return false;
    }
}
