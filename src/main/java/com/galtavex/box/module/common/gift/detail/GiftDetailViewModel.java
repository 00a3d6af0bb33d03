/*
 * Loads one gift package, publishes it and sets the title on the main thread, then passes its game
 * through DownloadEngine.normalize and registers it with addTask. A loading state shows while the
 * request runs, and an error marks the content state as failed. When the auto-download extra is
 * set, the download callback fires after every successful load, a reload from onViewClick
 * included, because the flag is only set in onInitialize.
 */
package com.galtavex.box.module.common.gift.detail;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GiftDetailViewModel extends DownloadAwareFragment {

    private GiftDetailCallback callback;
    private int giftId;
    private boolean autoDownload;
    public ObservableField<Giftpackage> gift = new ObservableField<>();

    @Override protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        giftId = arguments.getInt("intent_gift_detail_gift_id");
        autoDownload = arguments.getBoolean("intent_gift_detail_auto_download");
    }

    public final void setCallback(GiftDetailCallback callback) { this.callback = callback; }

    @Override public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadGift();
    } //初始化数据

    @Override public final void onViewClick(View view) {
        loadGift();
    } //重新请求数据

    private void loadGift() {
        DownloadEngine
                .normalize(
                createApi(MainApi.class)
                        .getGiftDetail(giftId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(gp -> {
                            gift.set(gp);
                            this.callback.setTitle(gp.getGameName());
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(Giftpackage::getGame)
        )
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<DlApk>(showLoading()) {
                    @Override public void onNext(DlApk game) {
                        addTask(game);
                        // addTask runs first so the game is registered before the download click
                        // reads its state.
                        if (autoDownload) callback.onDownloadClick();
                    }

                    @Override public final void onError(Throwable e) {
                        // The error flag is set on the content state before the base observer
                        // handles the error.
                        showContent().setError(true);
                        super.onError(e);
                    }
                });
    }

    /**
     * The current gift field is passed as is, so it is null until the first load succeeds.
     */
    public final void ensureSession() { callback.handleGiftClick(gift.get()); }

    /**
     * This goes to launchGame, which skips the downloading check that the fragment's
     * onDownloadClick applies.
     */
    public final void onDownloadClick() { callback.launchGame();}

    interface GiftDetailCallback {
        void handleGiftClick(Giftpackage gift);

        void setTitle(String title);

        void onDownloadClick();

        void launchGame();
    }
}
