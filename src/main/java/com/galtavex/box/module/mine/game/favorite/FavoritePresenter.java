/*
 * Supplies the favorites list. Each load calls the MainApi game collection endpoint and runs the
 * result through DownloadEngine.normalizeAll before it reaches the list.
 */
package com.galtavex.box.module.mine.game.favorite;

import android.os.Bundle;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.net.MainApi;

import io.reactivex.Observable;

import java.util.List;

public final class FavoritePresenter extends DownloadAwareListFragment<DlApk> {
    private FavoriteView view;

    @Override
    public void initData(Bundle savedState) {
        super.initData(savedState);
    }

    @Override
    public Observable<List<DlApk>> createSource() {
        // getLastSize() is passed as the request's paging argument, so each load-more request
        // depends on the current list state.
        return DownloadEngine.normalizeAll(dependencies.create(MainApi.class)
                .getGameCollectionList(getLastSize()));
    }

    public void setView(FavoriteView view) {
        this.view = view;
    }

    interface FavoriteView {
    }
}
