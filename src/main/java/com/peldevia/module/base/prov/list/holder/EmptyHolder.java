/*
 * Supplies the empty-list view. getLayoutRes prefers a layout set in AppConfig, and initView looks
 * up the title text view.
 */
package com.peldevia.module.base.prov.list.holder;

import android.view.View;
import android.widget.TextView;

import com.peldevia.common.base.AppConfig;
import com.peldevia.module.base.R;

/**
 * 空视图
 *
 */
public final class EmptyHolder extends BaseHolder {

    private TextView titleView;
    @Override
    protected final void initView(View view) {
        this.titleView = view.findViewById(R.id.tv_empty_title);
    }

    @Override
    protected final int getLayoutRes() {
        // Any value of zero or below counts as unset and falls back to base_list_empty.
        int repalceLayout = AppConfig.getInstance().getEmptyLayoutRes();
        return repalceLayout > 0 ? repalceLayout : R.layout.base_list_empty;
    }
}
