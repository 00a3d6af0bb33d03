/*
 * A click listener that passes a position fixed at construction to a ClickCallback, so one
 * callback can serve many items. The reported value is always the one given to the constructor.
 */
package com.galtavex.box.listener;

import android.view.View;

/**
 * 带位置的点击监听
 */
public final class PositionClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        callback.onItemClick(position);
    }

    public interface ClickCallback {

        void onItemClick(int position);
    }
}
