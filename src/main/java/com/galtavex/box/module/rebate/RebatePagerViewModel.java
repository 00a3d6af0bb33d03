/*
 * Minimal view model for the rebate pager: it only stores the view, whose interface is empty, and
 * loads no data.
 */
package com.galtavex.box.module.rebate;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

public final class RebatePagerViewModel extends BaseViewModel  {

    interface RebatePagerView {}

    private RebatePagerView view;

    public void setView(RebatePagerView view) {
        this.view = view;
    }

    @Override
    public void initData(Bundle bundle) {}

}
