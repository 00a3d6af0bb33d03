/*
 * Loads the items for one gift category: a row of hot games and a page of gift packages.
 * createSource() requests the hot games, normalizes them into DlApk entries through
 * DownloadEngine, and then requests gift packages from an offset based on the current list size.
 * On the main thread it prepends a HomeSection header built from the games, unless the load came
 * from loadMore(). It also receives Giftpackage events from the event bus and copies the new code
 * values onto the matching package already in the list.
 */
package com.galtavex.box.module.gift;

import android.os.Bundle;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.main.home.HomeSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class GiftViewModel extends DownloadAwareListFragment<Object> {
    /**
     * The category id and name come from the arguments that GiftListFragment.newInstance builds;
     * the id selects both requests, and the name becomes the header title.
     */
    int typeId;
    String typeName;
    interface GiftListener {

    }

    private GiftListener listener;

    @Override
    protected void onInitialize(Bundle param) {
        super.onInitialize(param);
        typeId = param.getInt("type_id");
        typeName = param.getString("type_name");
    }

    @Override
    public void initData(Bundle param) {
        super.initData(param);
    }

    /**
     * Set by loadMore() and cleared by the next list mapping, so a load-more page appends packages
     * without a second header.
     */
    boolean refreshing2;
    @Override
    public void loadMore() {
        refreshing2 = true;
        super.loadMore();
    }

    @Override
    public Observable<List<Object>> createSource() {
        return DownloadEngine
                .normalizeAll(createApi(MainApi.class).getHotGifts(typeId))
                .flatMap(new Function<Object, Observable<List<Object>>>() {
                    @Override
                    public Observable<List<Object>> apply(Object o) throws Exception {
                        // Unchecked cast of the normalized emission to a list of DlApk entries,
                        // which later fills the header section.
                        final List<DlApk> gifts = (List<DlApk>) o;
                        // When getLastSize() returns 0 the offset is 0, and when it returns 11 the
                        // offset is 10.
                        int startIndex = getLastSize() == 0 ? 0 : getLastSize() - 1;
                        return createApi(MainApi.class)
                                .getGiftPrivileges(typeId, startIndex)
                                .flatMapIterable(new Function<List<Giftpackage>, Iterable<Giftpackage>>() {
                                    @Override
                                    public Iterable<Giftpackage> apply(List<Giftpackage> giftpackages) throws Exception {
                                        return giftpackages;
                                    }
                                })
                                .map(new Function<Giftpackage, Object>() {
                                    @Override
                                    public Object apply(Giftpackage giftpackage) throws Exception {
                                        return giftpackage;
                                    }
                                })
                                .toList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<List<Object>, List<Object>>() {
                                    @Override
                                    public List<Object> apply(List<Object> o) throws Exception {
                                        List<Object> list = o;
                                        // the header section is only prepended when the flag set by loadMore() is clear
                                        if (refreshing2) {
                                            refreshing2 = false;
                                        } else {
                                            // An empty game list adds no header; otherwise the
                                            // header takes index 0, ahead of the packages.
                                            if (gifts.size() != 0) {
                                                HomeSection s = new HomeSection(gifts, 0);
                                                s.setTitle(typeName);
                                                list.add(0, s);
                                            }
                                        }
                                        return list;
                                    }
                                })
                                .toObservable();
                    }
                });
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    /**
     * Handles Giftpackage objects posted on the event bus and matches them to list entries by id.
     */
    @Subscribe
    public void refreshReceiverGift(Giftpackage gift) {
        int id = gift.getId();
        Giftpackage oldPack = null;
        // A linear scan that skips non-package items and stops at the first package with the same
        // id.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Giftpackage) {
                if (id == ((Giftpackage) items.get(i)).getId()) {
                    oldPack = (Giftpackage) items.get(i);
                    break;
                }
            }
        }
        // The existing object's fields are updated in place, and an event for an id not in the
        // list is ignored.
        if (oldPack != null) {
            oldPack.setCode(gift.getCode());
            oldPack.setCodeNum(gift.getCodeNum());
            oldPack.setReceiveCodeNum(gift.getReceiveCodeNum());
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
