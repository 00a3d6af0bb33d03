/*
 * Loads the user's gift packages from the MainApi endpoint and hands the result to the list.
 * Unlike the game lists, the result does not pass through DownloadEngine first.
 */
package com.galtavex.box.module.mine.gift;

import android.os.Bundle;

import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class GiftPresenter extends BaseListViewModel<Giftpackage> {
    private GiftView view;

    @Override
    public void initData(Bundle savedState) {
        super.initData(savedState);
    }

    @Override
    public Observable<List<Giftpackage>> createSource() {
        // getLastSize() is passed as the request's paging argument, so load-more requests depend
        // on the current list state.
        return createApi(MainApi.class)
                .getMyGiftPackageList(getLastSize());
    }

    public void setView(GiftView view) {
        this.view = view;
    }

    interface GiftView {
    }
}
