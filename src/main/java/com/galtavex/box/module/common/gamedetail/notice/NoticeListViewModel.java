/*
 * Fetches a game's notices in pages of 20, taking the game id from the launch extras and using the
 * count already loaded as the offset. Unlike the news request, this call takes the page size
 * before the offset.
 */
package com.galtavex.box.module.common.gamedetail.notice;

import android.os.Bundle;

import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 游戏公告ViewModel
 */
public final class NoticeListViewModel extends BaseListViewModel<Notice> {

    public static final String INTENT_NOTICE_GAME_ID = "intent_notice_list_game_id";

    interface NoticeListView {
    }

    private NoticeListView listener;
    private int gameId;

    public NoticeListViewModel() {
        super();
    }

    @Override
    protected final void onInitialize(Bundle arguments) {
        // Reads only the game id, and getInt gives 0 if the extra is missing.
        gameId = arguments.getInt(INTENT_NOTICE_GAME_ID);
    }

    @Override
    public final void initData(Bundle arguments) {
        super.initData(arguments);
    }

    @Override
    public final Observable<List<Notice>> createSource() {
        // getLastSize is the offset, so the first load starts at 0 and later pages continue from
        // the loaded count.
        return createApi(MainApi.class).getNotice(gameId, 20, getLastSize());
    }

    public final void setListener(NoticeListView listener) {
        this.listener = listener;
    }

}
