/*
 * Supplies the mixed item list for the comment screen. Each load fetches the game score, then one
 * page of comments in hot or new order, and puts the score in front when the page is the first
 * one. Listens on the event bus for the Comment that CommentViewModel posts after a submission,
 * then reloads. Click handlers forward to the CommentListContract view, which must be set before
 * any click arrives.
 */
package com.galtavex.box.module.common.comment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.model.GameScore;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.AppConfig;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class CommentListViewModel extends BaseListViewModel<Object> {

    /**
     * Set by setLoadingVisible and consumed once in createSource, where it empties items before
     * the new page lands.
     */
    boolean needsRefresh;
    /**
     * true requests "Hot" and false requests "New".
     */
    boolean hotPattern = true;
    long gameId;
    public ObservableBoolean goTopVisible = new ObservableBoolean();
    public ObservableBoolean backToTopVisible = new ObservableBoolean();
    public ObservableBoolean emptyState = new ObservableBoolean();

    @Override
    protected final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected final void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        gameId = bundle.getLong("game_id");
    }

    /**
     * Calls the base initData, bypassing the empty override below, so loading begins only when the
     * fragment asks for it.
     */
    public void refresh3() {
        super.initData(null);
    }

    public final long getGameId() {
        return gameId;
    }

    public final void setLoadingVisible(boolean hotPattern) {
        this.hotPattern = hotPattern;
        this.needsRefresh = true;
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The no-more text appears only when there is more than one item. A list holding only the
        // header gets an empty string.
        AppConfig.getInstance().setNoMoreText(items.size() > 1 ? "-- 我是有底线的 --" : "");
    }

    // Loads the game score, then a page of comments; on the first page the score is put in front as header.
    @Override
    public final Observable<List<Object>> createSource() {
        return createApi(MainApi.class).getGameScore(gameId).flatMap(new Function<Object, Observable<List<Object>>>() {
            @Override
            public final Observable<List<Object>> apply(Object o) throws Exception {
                final GameScore score = (GameScore) o;
                // A last size of 21 is sent as 20, and 0 is sent as 0.
                return createApi(MainApi.class).getCommentList(gameId, hotPattern ? "Hot" : "New", getLastSize() > 0 ? getLastSize() - 1 : getLastSize())
                        .flatMapIterable(new Function() {
                            @Override
                            public final Object apply(Object value) throws Exception {
                                return (List) value;
                            }
                        })
                        .map(new Function() {
                            @Override
                            public final Object apply(Object c) throws Exception {
                                return ((Comment) c);
                            }
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<List<Object>, List<Object>>() {
                            @Override
                            public List<Object> apply(List<Object> list) throws Exception {
                                if (needsRefresh) {
                                    items.clear();
                                    needsRefresh = false;
                                }
                                // An empty items list means this is a first page, so the score is
                                // prepended. With zero comments the result is just [score],
                                // emptyState becomes true, and the comment title stays hidden.
                                if (CommentListViewModel.this.items.size() == 0) {
                                    score.setShowCommentTitle(list.size() != 0);
                                    emptyState.set(list.size() == 0);
                                    score.setHotPattern(hotPattern);
                                    list.add(0, score);
                                }
                                return list;
                            }
                        })
                        .toObservable();
            }
        });
    }

    @Subscribe
    public final void refreshData(Comment event) {
        refresh();
        items.clear();
    }

    public final void onCommentClick(View view) {
        this.view.onViewClick(view);
    }

    public final void onHeaderClick(View view) {
        this.view.onViewClick(view);
    }

    @Override
    public final void initData(Bundle bundle) {

    }

    /**
     * Assigned by setView. Both click handlers dereference it.
     */
    private CommentListContract view;

    public final void setView(CommentListContract view) {
        this.view = view;
    }

    interface CommentListContract {
        void onViewClick(View view);
    }
}
