/*
 * Supplies the list items for one category's ranking page, fetching the rank list from MainApi and
 * passing it through DownloadEngine.normalizeAll. Loading never starts from initData;
 * RankListFragment triggers it through notifyDataChanged. Pagination is cut off: loadMore sets a
 * flag so that the next source emits an empty list.
 */
package com.galtavex.box.module.rank;

import android.os.Bundle;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.main.home.HomeSection;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 页卡页面ViewModel
 */
public final class RankViewModel extends DownloadAwareListFragment<Object> {
    private int categoryId;

    public final void notifyDataChanged() {
        // Calling super.initData directly skips the empty override below, so a load runs only when
        // the fragment asks for one.
        super.initData(null);
    }

    @Override
    public final void initData(Bundle savedState) {
        //Do nothing！！！！！！
    }

    @Override
    protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        this.categoryId = arguments.getInt("intent_rank_item_category_id");
    }

    @Override
    public final void loadMore() {
        // The flag makes the next createSource return an empty list, so load-more never fetches a
        // second page.
        skipNextLoad = true;
        super.loadMore();
    }

    private boolean skipNextLoad;
    @Override
    public final Observable<List<Object>> createSource() {
        if (skipNextLoad) {
            skipNextLoad = false;
            return Observable.just(new ArrayList<>());
        }

        return DownloadEngine.normalizeAll(createApi(MainApi.class).getGameRankList(categoryId))
                .map(new Function<List<DlApk>, List<Object>>() {
                    @Override
                    public final List<Object> apply(List<DlApk> list) throws Exception {
                        List<Object> items = new ArrayList<>();

                        List<DlApk> three = new ArrayList<>(3);
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            DlApk apk = list.get(i);
                            // setIndex stores the 1-based rank. For example, the apk at i = 0 gets
                            // index 1.
                            apk.setIndex(i + 1);
                            if (i < 3) {
                                three.add(apk);
                            } else {
                                // The top-three section is inserted just before the fourth apk.
                                // Five apks, for example, give [HomeSection(1,2,3), apk4, apk5].
                                if (i == 3) {
                                    items.add(new HomeSection(three, 0));//添加 three
                                }
                                items.add(apk);
                            }
                        }

                        // With three or fewer apks, no fourth item triggers the insert, so the
                        // section is added here. An empty response yields one section with no
                        // items.
                        if (size <= 3) {
                            items.add(new HomeSection(three, 0));//添加 three
                        }
                        return items;
                    }
                });
    }
}
