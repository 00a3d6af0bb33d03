/*
 * Supplies the news rows for GameNewsFragment. onInitialize reads the game id and optional type
 * from the arguments. createSource asks for 20 items at offset getLastSize for that game and type.
 * The initData override is empty, so nothing loads on init, and reload runs the inherited initData
 * when the fragment finds the list empty.
 */
package com.galtavex.box.module.common.gamedetail.news.list;

import android.os.Bundle;

import com.galtavex.box.data.model.GameNews;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 游戏专区列表ViewModel(公共页面)
 */
public final class GameNewsListViewModel extends BaseListViewModel<GameNews> {

    static final String INTENT_NEWS_GAME_ID = "intent_game_news_game_id";
    static final String INTENT_NEWS_TYPE = "intent_game_news_type";

    /**
     * 游戏id
     */
    public int gameId;

    /**
     * 新闻类型
     */
    private String newsType;

    interface GameNewsListView {
    }

    private GameNewsListView listener;

    public GameNewsListViewModel() {
        super();
    }

    @Override
    public final void initData(Bundle arguments) {
    }

    @Override
    protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // getInt returns 0 when the id is absent.
        gameId = arguments.getInt(INTENT_NEWS_GAME_ID);
        newsType = arguments.getString(INTENT_NEWS_TYPE);
    }

    @Override
    public final Observable<List<GameNews>> createSource() {
        return createApi(MainApi.class)
                .getGameNewsList(gameId, getLastSize(), 20, newsType);
    }

    public final void setListener(GameNewsListView listener) {
        this.listener = listener;
    }

    /**
     * Bypasses the empty override above to reach the base class's loading path.
     */
    public final void reload() {
        super.initData(null);
    }

}
