/*
 * Loads start-up data for a download-aware fragment in two chained requests. The hot search list
 * is fetched first, and only the names are saved through UserSession. Once that list arrives, the
 * vest is fetched and kept in the vest field. Its game, or its subject's games, are then
 * registered as download tasks and passed through DownloadEngine normalization. Each emission of
 * that normalized stream reports the vest to the listener, and both requests are bound to the
 * fragment lifecycle through getLifecycleTransformer.
 */
package com.galtavex.box.module.main;

import android.os.Bundle;

import androidx.databinding.ObservableInt;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.HotSearchApk;
import com.galtavex.box.data.model.Vest;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class HomePresenter extends DownloadAwareFragment {
    public ObservableInt hotCount = new ObservableInt(0);

    /**
     * Set by setListener and may still be null when results arrive, so it is null-checked before
     * use.
     */
    HomePresenter.Listener listener;

    Vest vest;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        createApi(MainApi.class)
          .getHotSearch()
          .compose(RxTransformers.applySchedulers())
          .compose(getLifecycleTransformer())
          .subscribe(new DataObserver<List<HotSearchApk>>() {
              @Override
              public void onComplete() {
                  super.onComplete();
              }

              @Override
              public void onNext(List<HotSearchApk> hotSearchApks) {
                  // Only the names are kept, so an empty response saves an empty list.
                  ArrayList<String> titles = new ArrayList<>();
                  for (HotSearchApk it : hotSearchApks) {
                      titles.add(it.getName());
                  }
                  UserSession.saveHotSearch(titles);

                  // Once the hot search words are stored, load the vest and track its games
                  createApi(MainApi.class)
                    .getVest().compose(RxTransformers.applySchedulers())
                    .flatMap(new Function<Vest, Observable<?>>() {
                        @Override
                        public Observable<?> apply(Vest vest) throws Exception {
                            // Stored before branching so that onNext below can hand this same vest
                            // to the listener.
                            HomePresenter.this.vest = vest;
                            // Only the "Game" and "Subject" types with a non-null payload produce
                            // a stream. Any other type, or a missing payload, returns an empty
                            // stream, so onNext never runs and the listener is not notified.
                            if ("Game".equals(vest.getType()) && vest.getGame() != null) {
                                HomePresenter.this.addTask(vest.getGame());
                                return DownloadEngine.normalize(Observable.just(vest.getGame()));
                            } else if ("Subject".equals(vest.getType()) && vest.getSubject() != null) {
                                HomePresenter.this.addTasks(vest.getSubject().getGames());
                                return DownloadEngine.normalizeAll(Observable.just(vest.getSubject().getGames()));
                            } else {
                                return Observable.empty();
                            }
                        }
                    }).compose(HomePresenter.this.getLifecycleTransformer())
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        public void onNext(Object apks) {
                            // Runs once per emission of the normalized stream. The vest passed on
                            // is the one stored in flatMap, not the emitted value.
                            if (listener != null && vest != null) {
                                listener.onVestLoaded(vest);
                            }
                        }
                    });
              }
          });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVestLoaded(Vest vest);
    }
}
