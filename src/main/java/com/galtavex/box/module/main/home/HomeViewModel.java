/*
 * Drives one category's home page: banner ads, the playing-games strip and a paged list in which
 * each page is one block of the category. createSource chains BlockSelector, BlockContentLoader
 * and BlockMapper, with the last two sharing a one-slot block array, and EmptyBlockRecovery turns
 * an empty block list into no data. The block list is fetched once and then reused; page indexes
 * into it and advances after each load. Nothing loads until start() is called, because initData is
 * left empty.
 */
package com.galtavex.box.module.main.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.data.model.PlayingApkWrap;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeViewModel extends DownloadAwareListFragment<Object> {

    /**
     * Read from the arguments and defaults to 1. A value of -1 stops start(), 1 triggers the
     * header callback, and 4 skips the playing-games request.
     */
    public  long categoryId;
    private HomeCallback callback;
    public ObservableField<String> title = new ObservableField<>();
    public List<Block> blocks;

    /**
     * Index of the next block to load; it equals blocks.size() once every block has been loaded.
     */
    public int page = 0;
    public int previousPage = 0;


    public final void setCallback(HomeCallback callback) {
        this.callback = callback;
    }

    public HomeViewModel() {
    }


    interface HomeCallback {
        void onPlayingApks(PlayingApkWrap playingApkWrap);

        void onBannerAds(List<Ad> ads);

        void onHeaderReady();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }
    @Override
    protected void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        categoryId = arguments.getLong("INTENT_CATEGORY_ID",1);
        Log.d(tag, "onParseBundle: " + this.categoryId);
    }

    public final void start() {
        // The parent's initData runs here, because this class's own initData does nothing, so
        // loading begins only when start() is called.
        super.initData(null);
        Log.d(tag, "onParseBundle: " + this.categoryId);
        if (categoryId==-1) {
            ToastUtils.show4("类型不存在");
            return;
        }
        notifyDataChanged();
        if (categoryId == 1) {
            callback.onHeaderReady();
        }
        loadPlayingGames();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserInfoChange(OnUserChangeEvent event) {
        if (event.getChangeType() != OnUserChangeEvent.CHANGE_TYPE.login) {
            loadPlayingGames();
        }
    }

    @Override
    protected final boolean isEventBusEnabled() {
        return true;
    }

    private void notifyDataChanged() {
        createApi(MainApi.class).queryAd("Banner", categoryId)
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.<List<Ad>>ioMainTransformer())
                .subscribe(new DataObserver<List<Ad>>() {
                    @Override
                    public final void onNext(List<Ad> ads) {
                        callback.onBannerAds(ads);
                    }
                });
    }

    @Override
    public final void onViewClick(View view) {
        super.onViewClick(view);
        notifyDataChanged();
        loadPlayingGames();
    }

    @Override
    public final void refresh() {
        // skipped while status flag 2 is set
        if ((pageStates.get() & 2) != 2) {
            // Only page is reset; the stored blocks list is kept, so a refresh loads block 0 from
            // it again instead of refetching the block list.
            page = 0;
            super.refresh();
            notifyDataChanged();
        }
    }

    private void loadPlayingGames() {
        if (categoryId != 4) {
            createApi(MainApi.class).getPlayingGamesMini()
                    .compose(RxTransformers.ioMainTransformer())
                    .compose(getLifecycleTransformer())
                    .subscribe(new DataObserver<PlayingApkWrap>() {
                        @Override
                        public final void onNext(PlayingApkWrap playingApkWrap) {
                            callback.onPlayingApks(playingApkWrap);
                        }

                        @Override
                        public void onError(Throwable th) {
                            super.onError(th);
                            // On failure the callback still gets an empty wrap, so the
                            // playing-games area is updated whatever the outcome.
                            callback.onPlayingApks(new PlayingApkWrap());
                        }
                    });
        } else {
            callback.onPlayingApks(new PlayingApkWrap());
        }
    }

    @Override
    public final Observable<List<Object>> createSource() {
        Observable<List<Block>> listObservable;
        MainApi mainApi = createApi(MainApi.class);
        if (CollectionUtils.isEmpty(blocks))
            listObservable = mainApi.queryBlockList(categoryId);
        else
            listObservable = Observable.just(blocks);
        // Past the last block, an empty page is returned without any request; with 5 blocks, page
        // 5 yields an empty list.
        if (blocks != null && page == blocks.size())
            return Observable.just(new ArrayList<>());
        // BlockContentLoader fills this and BlockMapper reads it within the same emission, so the
        // flatMap must stay before that map.
        Block[] selected = {null};
        return listObservable
                .compose(RxTransformers.<List<Block>>ioMainTransformer())
                .map(new BlockSelector(this))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new BlockContentLoader(this, selected))
                .map(new BlockMapper(this, selected))
                .onErrorResumeNext(new EmptyBlockRecovery(this));//空数据不算错误
    }

    @Override
    protected final void onDataLoaded(List<Object> objects, boolean isRefresh) {
        super.onDataLoaded(objects, isRefresh);
        // After page 0 loads, page becomes 1 and block 1 loads right away; that load sets page to
        // 2 and automatic loading stops, so the first two blocks show without scrolling.
        previousPage=page;
        page = previousPage + 1;
        if (blocks != null && blocks.size() > 0 && page < blocks.size() && page < 2)
            loadMore();
    }
}
