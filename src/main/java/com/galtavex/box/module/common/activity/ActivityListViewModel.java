/*
 * Loads a game's activities for the activity list fragment, which must set the game and the gift
 * packages before it calls loadData. When a page arrives while the list is still empty, a blank
 * item goes in at index 0 to stand for the header row.
 */
package com.galtavex.box.module.common.activity;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.module.base.prov.list.BaseListViewModel;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class ActivityListViewModel extends BaseListViewModel<ActivityInfo> {

    private ActivityListener listener;

    public NotifyAllObservableArrayList<Giftpackage> giftPackages = new NotifyAllObservableArrayList<>();
    public ObservableInt giftCount = new ObservableInt();
    public ObservableField<DlApk> game = new ObservableField<>();

    public final void setListener(ActivityListener listener) {
        this.listener = listener;
    }

    interface ActivityListener {

    }

    @Override
    public final void initData(Bundle bundle) {

    }

    public final void loadData() {
        super.initData((Bundle) null);
    }

    @Override
    public final Observable<List<ActivityInfo>> createSource() {
        if (game.get() == null) return Observable.just(new ArrayList<ActivityInfo>());
        // Without a game no request is made. The offset is getLastSize() minus one when that is
        // positive, so a last size of 11 requests offset 10 and a last size of 0 requests offset
        // 0, and each request asks for 10 items.
        return dependencies.createApi(MainApi.class).getGameActivityList(game.get().getId(), getLastSize() > 0 ? getLastSize() - 1 : 0, 10).map(new Function<List<ActivityInfo>, List<ActivityInfo>>() {
            // The placeholder goes in only while items is empty and either the page or the gift
            // list has content, so an empty first page with no gifts leaves the list empty, and
            // later pages get no placeholder.
            @Override
            public List<ActivityInfo> apply(List<ActivityInfo> list) throws Exception {
                // An empty first item holds the place of the header row
                if (CollectionUtils.isEmpty(items) && (!CollectionUtils.isEmpty(list) || !CollectionUtils.isEmpty(giftPackages))) list.add(0, new ActivityInfo());
                return list;
            }
        });
    }
}
