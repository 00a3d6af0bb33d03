/*
 * Minimal view model for IntentFilterActivity: initData loads nothing, and its only state is a
 * listener whose interface declares no methods.
 */
package com.galtavex.box.module.main;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

public final class MainBasePresenter extends BaseViewModel {

    /**
     * 暂时没用
     */
    private Listener listener;

    interface Listener {
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(Bundle arguments) {
    }

}
