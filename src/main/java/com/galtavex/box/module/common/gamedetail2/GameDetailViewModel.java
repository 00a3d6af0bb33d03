/*
 * Backs the game detail page: it fetches a game and its related "likes" list, exposes them as
 * observable fields for data binding, registers all the returned apps with the download machinery
 * and forwards UI actions to its Listener. Data flows from the API into the fields on the main
 * thread, then into one combined list passed to addTasks. A login event reloads the detail, and
 * the collect toggle calls the API and then flips the local collection flag.
 */
package com.galtavex.box.module.common.gamedetail2;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.GameDetailResp;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.utils.CountFormatter;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GameDetailViewModel extends DownloadAwareFragment {
    public ObservableField<DlApk> game = new ObservableField<>();
    /**
     * Shared with the fragment's adapter, so it is refilled in place rather than replaced.
     */
    public NotifyAllObservableArrayList<DlApk> likes = new NotifyAllObservableArrayList<>();
    public ObservableBoolean visible = new ObservableBoolean(true);
    /**
     * Starts with an empty DlCount so bindings have an object before any counts arrive.
     */
    public ObservableField<DlCount> info = new ObservableField<>(new DlCount());

    private Listener listener;
    private int gameId;

    /**
     * Produces text such as the formatted count, the download label, a middle dot and the
     * formatted size of traffic.
     */
    public static void bindCountText(TextView textView, int eventCount, int traffic) {
        StringBuilder builder = new StringBuilder();
        builder.append(CountFormatter.formatCount(eventCount))
                .append("次下载 · ")
                .append(FileUtils.formatSize(traffic));
        textView.setText(builder.toString());
    }

    interface Listener {
        void onDownloadClick();

        void onLoginRequired();

        void onCommunityClick();

        void onCommentsClick();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(OnUserChangeEvent event) {
        // Only logins trigger a reload; other change types are ignored.
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
            loadGameDetail();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // The id is fixed at initialization and reused by every later load and collect request.
        gameId = arguments.getInt("intent_app_detail_game_id");
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        loadGameDetail();
    }

    private void loadGameDetail() {
        // Observable fields are updated on the main thread, then the list passed on for download
        // state is built on Schedulers.io().
        DownloadEngine.normalizeAll(createApi(MainApi.class).getGameDetail(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(gameDetailResp -> {
                    if (gameDetailResp != null) {
                        // Cleared before adding so a reload after login replaces the list instead
                        // of appending to it.
                        likes.clear();
                        likes.addAll(gameDetailResp.getLikes());
                        game.set(gameDetailResp.getGame());
                    }
                })
                .observeOn(Schedulers.io())
                .map((Function<GameDetailResp, List<DlApk>>) gameDetailResp -> {
                    List<DlApk> apks = new ArrayList<>();
                    apks.add(gameDetailResp.getGame());
                    apks.addAll(gameDetailResp.getLikes());
                    return apks;
                }))
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<List<DlApk>>(showLoading()) {
                    @Override
                    public final void onNext(List<DlApk> dlApks) {
                        // Registers every app on the page, the main game and the likes alike, with
                        // the download handling of the base class.
                        addTasks(dlApks);
                    }
                });
    }

    public void ensureSession() {
        // Forwards to the comments action through the listener.
        listener.onCommentsClick();
    }

    public void showDownloadDialog() {
        listener.onDownloadClick();
    }

    public void openCommunity() {
        listener.onCommunityClick();
    }

    public void toggleCollect2() {
        // Without a login nothing is sent; the listener opens the login screen instead.
        if (!UserSession.isLoggedIn()) {
            listener.onLoginRequired();
        } else {
            createApi(MainApi.class).toggleCollect(MainApiPostJsonBuilder.gameId(gameId))
                    .compose(RxTransformers.applySchedulers())
                    .compose(getLifecycleTransformer())
                    .subscribe(new LifecycleDataObserver<Object>(showLoading()) {
                        @Override
                        public final void onNext(Object o) {
                            // The flag is flipped locally from its current value, not read from
                            // the response: 0 becomes 1 with a success toast, any other value
                            // becomes 0 with a removal toast.
                            if (game.get().getCollection() == 0) {
                                game.get().setCollection(1);
                                ToastUtils.show4("收藏成功");
                            } else {
                                game.get().setCollection(0);
                                ToastUtils.show4("取消收藏成功");
                            }
                        }
                    });
        }
    }
}
