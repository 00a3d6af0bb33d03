/*
 * Loads a news article and its game in two independent requests, started from initData and again
 * from onViewClick as a reload. Each result is stored in an observable field before the callback
 * is told to redraw, and the game is also registered through addTask. The callback must be set
 * before either result arrives, because both observers call it directly.
 */
package com.galtavex.box.module.common.game.news.detail;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.GameDetailResp;
import com.galtavex.box.data.model.GameNews;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

public final class GameNewsDetailViewModel extends DownloadAwareFragment {
    private GameNewsDetailCallback callback;
    /**
     * Both ids come from the extras put by GameNewsDetailFragment.open; a missing extra reads as
     * 0.
     */
    private int newsId, gameId;

    public ObservableField<DlApk> game = new ObservableField<>();
    public ObservableField<GameNews> news = new ObservableField<>();

    @Override protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        newsId = arguments.getInt("intent_news_detail_news_id");
        gameId = arguments.getInt("intent_news_detail_game_id");
    }

    public final void setCallback(GameNewsDetailCallback callback) { this.callback = callback; }

    @Override public final void onViewClick(View view) {
        loadNews();
        loadGame();
    } // 重新加载 数据

    @Override public final void initData(Bundle savedInstanceState) {
        loadNews();
        loadGame();
    } //加载 资讯 和 相关联 游戏

    private void loadNews() {
        createApi(MainApi.class)
                .getNewsDetail(newsId)
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<GameNews>(showContent()) {
                    // The field is set first so refreshContent reads this article rather than the
                    // previous value.
                    @Override public void onNext(GameNews news) {
                        GameNewsDetailViewModel.this.news.set(news);
                        callback.refreshContent();
                    }
                });
    }

    private void loadGame() {
        // The game request is mapped from GameDetailResp to its game and passed through
        // DownloadEngine.normalize, whose DlApk is what the observer receives.
        DownloadEngine
                .normalize(
                createApi(MainApi.class)
                        .getGameDetail(gameId)
                        .map(GameDetailResp::getGame)
        )
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<DlApk>(showContent()) {
                    @Override public void onNext(DlApk game) {
                        GameNewsDetailViewModel.this.game.set(game);
                        callback.refreshTitle();
                        // After the title is updated, the game is handed to addTask so this screen
                        // follows its download state.
                        addTask(game);
                    }
                });
    }

    /**
     * The callback passes the game field to DownloadActionHandler, so this relies on loadGame
     * having already delivered a game.
     */
    public final void ensureSession() { callback.onNewsDownload(); }

    interface GameNewsDetailCallback {
        void refreshContent();

        void onNewsDownload();

        void refreshTitle();
    }
}
