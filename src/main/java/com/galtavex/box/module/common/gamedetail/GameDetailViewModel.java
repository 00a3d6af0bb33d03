/*
 * Backs the game detail screen by loading one game's detail, its recommended games and its gift
 * packages into observable fields that layouts bind to, and by passing screen-level actions to a
 * GameDetailNavigator. The static bind methods build cover, screenshot, tag and count views from
 * bound values without touching instance state. Loading starts in initData and runs again on any
 * view click and on a login event. Each load goes in the same order: the detail first, then
 * download tasks for the game and its recommendations, then the gift list. The navigator must be
 * set before the gift result arrives, because that step calls it unconditionally.
 */
package com.galtavex.box.module.common.gamedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.GameDetailResp;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.module.category.filter.FilterFragment;
import com.galtavex.box.module.common.photoviewer.PhotoViewerFragment;
import com.galtavex.box.utils.CountFormatter;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GameDetailViewModel extends DownloadAwareFragment {

    /**
     * Read from the arguments in onInitialize and used by the detail, gift and collect requests.
     */
    public int gameId;

    public ObservableField<GameDetailResp> gameDetail = new ObservableField<>();
    public ObservableField<Giftpackage> selectedGift = new ObservableField<>();
    public NotifyAllObservableArrayList<DlApk> likes = new NotifyAllObservableArrayList();
    public NotifyAllObservableArrayList<Giftpackage> gifts = new NotifyAllObservableArrayList<>();
    public ObservableInt giftCount = new ObservableInt();
    public ObservableField<DlApk> game = new ObservableField<>();
    public ObservableBoolean showEmpty = new ObservableBoolean();
    public ObservableBoolean noVideo = new ObservableBoolean();
    public ObservableBoolean collecting = new ObservableBoolean();
    /**
     * Starts with an empty DlCount so bindings have a value before any download state is set.
     */
    public ObservableField<DlCount> downloadState = new ObservableField<>(new DlCount());
    public ObservableDouble score = new ObservableDouble();
    /**
     * True until the first non-null detail arrives; later reloads leave it false.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    private GameDetailNavigator navigator;
    /**
     * Four ARGB tag backgrounds that bindTags cycles through by tag position.
     */
    private static final int[] tagColors = new int[]{
            0xFF5298DF, 0xFFFFAA1C,
            0xFFC43422, 0xFF9D91FD
    };

    public void setNavigator(GameDetailNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Prefers the cover. With no cover it uses the first entry of the comma-separated screenshots,
     * so "a.jpg,b.jpg" loads "a.jpg". With neither, the view is left as it is.
     */
    public static void bindCover(ImageView iv, String cover, String screenshots) {
        if (!TextUtils.isEmpty(cover)) {
            DataBindingAdapters.loadImage(iv, cover);
        } else if (!TextUtils.isEmpty(screenshots)) {
            String[] shotsArr = screenshots.split(",");
            String firstShot = shotsArr[0];
            DataBindingAdapters.loadImage(iv, firstShot);
        }
    }

    public static void bindScreenshots(LinearLayout layout, final String screenshots, String shootStyle) {
        if (TextUtils.isEmpty(screenshots) || TextUtils.isEmpty(shootStyle)) {
            return;
        }
        int marginVal = DimenUtils.dp2px(AppContext.context, 10f);
        // Clears earlier children so that rebinding the same layout does not stack duplicate
        // images.
        layout.removeAllViews();
        final String[] urls = screenshots.split(",");
        // Only the exact value "Horizontal" gives 230 x 130 dp thumbnails; any other non-empty
        // style gives 130 x 230 dp, each with a 10 dp right margin.
        ViewGroup.MarginLayoutParams lp0 = new ViewGroup.MarginLayoutParams(DimenUtils.dp2px(AppContext.context, shootStyle.equals("Horizontal")
                ? 230 : 130), DimenUtils.dp2px(AppContext.context, shootStyle.equals("Horizontal") ? 130 : 230));
        lp0.rightMargin = marginVal;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lp0);
        for (int i = 0; i < urls.length; i++) {
            // Copied into a final local so each click listener opens the viewer at its own
            // screenshot, with the full URL list.
            final int index = i;
            ImageView iv = new ImageView(layout.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(v -> {
                PhotoViewerFragment.startPhotoViewer(v.getContext(), Arrays.asList(urls), index);
            });
            DataBindingAdapters.loadImage(iv, urls[i]);
            layout.addView(iv, lp);
        }
    }

    public static void bindTags(LinearLayout layout, List<Category> tags) {
        // A null list returns before removeAllViews, so earlier tag views stay; an empty list
        // clears them.
        if (tags == null) {
            return;
        }
        int marginVal = DimenUtils.dp2px(AppContext.context, 10f);
        layout.removeAllViews();
        ViewGroup.MarginLayoutParams lp0 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp0.rightMargin = marginVal;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lp0);
        for (int i = 0; i < tags.size(); i++) {
            final Category tag = tags.get(i);
            TextView tv = new TextView(layout.getContext());
            tv.setText(tag.getName());
            tv.setTextSize(13);
            tv.setTextColor(Color.WHITE);
            // Colour cycles by position, so the fifth tag (i = 4) gets the first colour and the
            // sixth tag gets the second.
            tv.setBackgroundColor(tagColors[i % 4]);
            tv.setPadding(
                    DimenUtils.dp2px(AppContext.context, 8),
                    DimenUtils.dp2px(AppContext.context, 1),
                    DimenUtils.dp2px(AppContext.context, 8),
                    DimenUtils.dp2px(AppContext.context, 1)
            );
            // Opens the filter screen for this tag's category id.
            tv.setOnClickListener(view -> FilterFragment.openFromChild(layout.getContext(), tag.getId()));
            layout.addView(tv, lp);
        }
    }

    /**
     * Wraps the formatted count in fixed text, and only the count is coloured, using the same
     * value as the third tag colour.
     */
    public static void bindPlayerCount(TextView tv, int count) {
        SpannableStringBuilder mSpan = new SpannableStringBuilder();
        String countStr = CountFormatter.formatCount(count);
        SpannableString span = new SpannableString(countStr);
        span.setSpan(new ForegroundColorSpan(0xFFC43422), 0, countStr.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.append("有").append(span).append("人玩过该游戏");
        tv.setText(mSpan);
    }

    /**
     * Same span layout as bindPlayerCount, with different surrounding text.
     */
    public static void bindCommentCount(TextView tv, int count) {
        SpannableStringBuilder mSpan = new SpannableStringBuilder();
        String countStr = CountFormatter.formatCount(count);
        SpannableString span = new SpannableString(countStr);
        span.setSpan(new ForegroundColorSpan(0xFFC43422), 0, countStr.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.append("共").append(span).append("条讨论，玩游戏，交朋友！");
        tv.setText(mSpan);
    }

    /**
     * Delivered on the main thread because isEventBusEnabled turns the bus on. Only login changes
     * trigger a reload, so a logout keeps the data already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(OnUserChangeEvent event) {
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
            loadDetail();
        }
    }

    @Override
    protected void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // Bundle.getInt gives 0 when the key is absent, so a missing id requests game 0.
        gameId = arguments.getInt("intent_game_detail_id");
    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);
        loadDetail();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Every click routed here reloads the whole detail after the base handling.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        loadDetail();
    }

    /**
     * Fetches the detail on the main thread, passes the game plus its recommended games through
     * DownloadEngine and addTasks, then loads the gift list.
     */
    private void loadDetail() {
        //load game detail by id, then its gift packages
        DownloadEngine.normalizeAll(
                createApi(MainApi.class)
                        .getGameDetail(gameId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(gameDetailResp -> {
                            if (null != gameDetailResp) {
                                // A detail is already shown, so this is a reload: only the detail
                                // and the game are replaced, which keeps likes from being appended
                                // twice and leaves score and loading untouched.
                                if (gameDetail.get() != null) {
                                    gameDetail.set(gameDetailResp);
                                    game.set(gameDetailResp.getGame());
                                } else {
                                    // first load also fills the recommended games and the score
                                    gameDetail.set(gameDetailResp);
                                    likes.addAll(gameDetailResp.getLikes());
                                    game.set(gameDetailResp.getGame());
                                    score.set(gameDetailResp.getGame().getFinalScore());
                                    loading.set(false);
                                }
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(s -> {
                            List<DlApk> apks = new ArrayList<>();
                            apks.add(s.getGame());
                            apks.addAll(s.getLikes());
                            return apks;
                        })
        )
                .compose(RxTransformers.applySchedulers())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(list -> {
                    addTasks(list);
                    return createApi(MainApi.class).getGameGiftList(gameId, 0);
                })
                .compose(getLifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleDataObserver<List<Giftpackage>>(showContent()) {

                    @Override
                    public void onNext(List<Giftpackage> list) {
                        // Runs for every delivered gift list, including an empty one.
                        navigator.hideLoading();
                        // An empty list leaves gifts, giftCount and selectedGift as they were,
                        // including on reload.
                        if (list.size() > 0) {
                            gifts.clear();
                            gifts.addAll(list);
                            // preselect the first gift that is not taken yet and still has codes left
                            for (Giftpackage gift : list) {
                                // Example: gift A has a code, B has 10 of 10 codes received, and C
                                // has no code with 3 of 10 received, so C is chosen. selectedGift
                                // is not cleared first, so on a reload with no such gift the
                                // previous choice stays. The first gift is chosen only when
                                // nothing was chosen before.
                                if (TextUtils.isEmpty(gift.getCode()) &&
                                        gift.getReceiveCodeNum() < gift.getCodeNum()) {
                                    selectedGift.set(gift);
                                    break;
                                }
                            }
                            if (selectedGift.get() == null) {
                                selectedGift.set(list.get(0));
                            }
                            giftCount.set(list.size());
                        }
                        // Runs after the gift step whether or not gifts came back, and reads the
                        // game set in the detail step.
                        if (!game.get().getVideoUrl().equals("")) {
                            navigator.showVideo(true);
                        } else {
                            noVideo.set(true);
                            navigator.showVideo(false);
                        }
                    }
                });
    }

    public void ensureSession() {
        navigator.showComments();
    }

    /**
     * Logged-out users are sent to login and no request is made.
     */
    public void toggleCollect3() {
        if (!UserSession.isLoggedIn()) {
            navigator.showLogin();
            return;
        }
        createApi(MainApi.class)
                .toggleCollect(MainApiPostJsonBuilder.gameId(gameId))
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<Object>(showLoading()) {
                    @Override
                    public void onNext(Object response) {
                        // The response body is ignored. Success flips the local collection flag
                        // between 0 and 1 and shows a toast matching the new state.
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

    public void openShare() {
        navigator.showDownload();
    }

    public void openGifts() {
        navigator.showGifts();
    }

    public void openReport() {
        navigator.showReport();
    }

    public void openLogin() {
        navigator.showLogin();
    }

    public void openDownload() {
        navigator.showShare();
    }

    /**
     * Screen callbacks the view model calls; the hosting view supplies them through setNavigator.
     */
    interface GameDetailNavigator {

        void showShare();

        void showComments();

        void showDownload();

        void showReport();

        void showGifts();

        void showVideo(boolean isVideo);

        void showLogin();

        void hideLoading();
    }
}
