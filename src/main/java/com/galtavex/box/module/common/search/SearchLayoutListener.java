/*
 * Shows the soft keyboard on the search field on any layout pass while the search text is null or
 * empty; it is registered once and fires on every later layout.
 */
package com.galtavex.box.module.common.search;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.galtavex.box.utils.AndroidUtils;

final class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchFragment listener;

    SearchLayoutListener(SearchFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (TextUtils.isEmpty(listener.viewModel.searchText.get())) {
            AndroidUtils.showKeyboard(listener.binding.searchInput);
        }
    }
}
