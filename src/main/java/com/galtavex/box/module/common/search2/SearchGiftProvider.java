/*
 * Supplies gift package search results to SearchGiftFragment, using its keyword field.
 */
package com.galtavex.box.module.common.search2;

import android.os.Bundle;
import android.text.TextUtils;

import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class SearchGiftProvider extends BaseListViewModel<Giftpackage> {

    public String keyword;

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public final Observable<List<Giftpackage>> createSource() {
        // A null or empty keyword returns an empty list without calling the API.
        if (TextUtils.isEmpty(keyword)) {
            return Observable.just(new ArrayList<>());
        }
        // This is the same search endpoint as the game search, but with type "giftpackage", and
        // only the gift packages from the result are kept.
        return createApi(MainApi.class)
                .search(keyword, "giftpackage",getLastSize())
                .map(result -> result.getGiftpackages());
    }
}
