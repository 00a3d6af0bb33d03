/*
 * Reads the game id from the fragment arguments for GameNewsFragment's pager; it requests no data,
 * and its callback interface declares no methods.
 */
package com.galtavex.box.module.common.game.news;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

public final class GameNewsViewModel extends BaseViewModel {
    public int gameId;
    private GameNewsCallback callback;

    public final void setCallback(GameNewsCallback callback) { this.callback = callback; }

    @Override protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        gameId = arguments.getInt("intent_game_news_game_id");
    }

    @Override public final void initData(Bundle savedInstanceState) { } //不需要请求 数据

    interface GameNewsCallback {
    }
}
