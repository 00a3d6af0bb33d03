/*
 * Holds the download info behind the web viewer page. It takes a DlApk parcel from the launch
 * bundle, or else a game id. For a non-zero game id it fetches the game detail through MainApi,
 * normalises it with DownloadEngine, stores it and adds it as a download task. It tells the page
 * through DetailView to show a share button when either an apk or a game id exists. setView must
 * be called before initData, which calls the view.
 */
package com.galtavex.box.module.common.download2;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.GameDetailResp;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import io.reactivex.functions.Function;

public final class WebViewerViewModel extends DownloadAwareFragment {
    private WebViewerViewModel.DetailView view;
    public final void setView(WebViewerViewModel.DetailView view) {
        this.view = view;
    }

    /**
     * Stays null until either the apk parcel or the fetched game detail fills it.
     */
    public ObservableField<DlApk> downloadInfo = new ObservableField();
    /**
     * Zero means no game id, which is also what getInt returns when the key is absent.
     */
    public int gameId;


    @Override
    protected final void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        this.downloadInfo.set((DlApk)bundle.getParcelable("intent_web_viewer_apk"));
        if (this.downloadInfo.get() == null) {
            // Read only when no apk parcel was supplied, so a parcel suppresses the detail fetch.
            this.gameId = bundle.getInt("intent_web_viewer_game_id");
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (gameId != 0) {
            loadGameDetail();
        }
        if (downloadInfo.get() != null || gameId != 0) {
            // Runs right after the fetch starts, so the button appears before any detail has
            // arrived.
            this.view.bindShareButton();
        }
    }


    @Override
    public final void onViewClick(View v) {
        if (gameId != 0) {
            // A click on the page reloads the game detail, but only when a game id is set.
            loadGameDetail();
        }
    }

    private void loadGameDetail() {
        // The response is mapped to its game before DownloadEngine.normalize, and onNext casts
        // the result to DlApk.
        DownloadEngine.normalize(createApi(MainApi.class).getGameDetail(gameId).map(new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                return ((GameDetailResp) o).getGame();
            }
        }))
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(pageStates) {
                    @Override
                    public final void onNext(Object o) {
                        // Once stored, this game is what showDownloadBar passes on to the download
                        // action.
                        final DlApk game = (DlApk)o;
                        WebViewerViewModel.this.downloadInfo.set(game);
                        WebViewerViewModel.this.addTask(game);
                    }
                });
    }

    public final void ensureSession() {
        // Only forwards to the view, which passes downloadInfo to DownloadActionHandler.
        view.showDownloadBar();
    }

    interface DetailView {
        void showDownloadBar();
        void bindShareButton();
    }

}
