/*
 * Supplies activity rows for one game to the refresh list. The game id comes from the arguments,
 * and each request passes that id, getLastSize() and a fixed 20.
 */
package com.galtavex.box.module.common.gamedetail.activity;

import android.os.Bundle;

import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class ActivityListViewModel extends BaseListViewModel<ActivityInfo> {

    private ActivityListView view;
    private int gameId;

    @Override
    protected void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // Bundle.getInt yields 0 if the key is missing.
        gameId = arguments.getInt("intent_game_activity_game_id");
    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);
    }

    interface ActivityListView {

    }

    @Override
    public Observable<List<ActivityInfo>> createSource() {
        return dependencies.create(MainApi.class)
                .getGameActivityList(gameId, getLastSize(), 20);
    }

    public void setView(ActivityListView view) {
        this.view = view;
    }
}
