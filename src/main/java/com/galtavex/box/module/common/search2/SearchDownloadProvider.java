/*
 * Supplies game search results to SearchDownloadFragment, using the keyword the fragment sets.
 */
package com.galtavex.box.module.common.search2;

import android.os.Bundle;
import android.text.TextUtils;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.net.MainApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class SearchDownloadProvider extends DownloadAwareListFragment<DlApk> {

    public String keyword;

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public final Observable<List<DlApk>> createSource() {
        // A null or empty keyword returns an empty list without a network request, which clears
        // the list.
        if (TextUtils.isEmpty(keyword)) {
            return Observable.just(new ArrayList<>());
        }
        // The search uses type "game" and the current list size, and only the result's games are
        // passed on to DownloadEngine.normalizeAll.
        return DownloadEngine.normalizeAll(createApi(MainApi.class)
            .search(keyword, "game",getLastSize())
            .map(result -> result.getGames()));
    }
}
