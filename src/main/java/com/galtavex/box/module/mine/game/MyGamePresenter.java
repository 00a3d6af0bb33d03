/*
 * Keeps a reference to the game screen's view through setView and loads nothing itself, since
 * initData is empty.
 */
package com.galtavex.box.module.mine.game;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

public final class MyGamePresenter extends BaseViewModel {
    private MyGameView view;

    @Override
    public void initData(Bundle savedState) {

    }

    public final void setView(MyGameView view) {
        this.view = view;
    }

    interface MyGameView {
    }
}
