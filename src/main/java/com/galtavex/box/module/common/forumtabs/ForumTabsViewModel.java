/*
 * Holds state for the forum tabs: the loaded comment types, the top-button flag, the current sort
 * ("Hot" by default) and the forum id from the arguments. loadCommentTypes fetches the type list
 * through MainApi, replaces the list in place and asks the view to rebuild its pager; reload and
 * onViewClick both start it. With EventBus enabled, a login change re-applies the current sort to
 * every page through selectTab. setView must be called before a load completes or a login event
 * arrives, because both callbacks use the view without a null check.
 */
package com.galtavex.box.module.common.forumtabs;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.data.model.forum.CommentType;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 论坛的类型筛选
 */

public final class ForumTabsViewModel extends BaseViewModel {
    /**
     * Its size sets the page count, and an empty list is what makes the fragment trigger a reload.
     */
    public List<CommentType> comments = new ArrayList<>();
    public ObservableBoolean showTopButton = new ObservableBoolean();
    /**
     * Holds "Hot" or "New", written by the fragment's sort popup.
     */
    public ObservableField<String> sortType = new ObservableField<>("Hot");
    private TabsView view;
    public int forumId;

    public final void setView(TabsView view) {
        this.view = view;
    }

    @Override
    public final void initData(Bundle arguments) {

    }

    @Override
    protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // A missing key gives 0.
        forumId = arguments.getInt("intent_game_forum_id");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserChange(OnUserChangeEvent event) {
        // Other change types are ignored; only login re-applies the sort.
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
            view.selectTab(sortType.get());
        }
    }

    @Override
    public final void onViewClick(View view) {
        // Any click routed here retries the type load.
        loadCommentTypes();
    }

    private void loadCommentTypes() {
        createApi(MainApi.class)
                .getCommentTypeList()
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showContent()) {
                    @Override
                    public final void onNext(Object o) {
                        // The cast relies on getCommentTypeList emitting a list of CommentType;
                        // any other type fails here with ClassCastException.
                        List<CommentType> commentTypes = (List<CommentType>) o;
                        comments.clear();
                        comments.addAll(commentTypes);
                        // The list is updated first, so the rebuilt adapter counts the new types.
                        view.setupAdapter();
                    }
                });
    }

    public final void showEmptyState() {
        view.attachEmptyView();
    }

    public final void reload() {
        loadCommentTypes();
    }

    @Override
    protected final boolean isEventBusEnabled() {
        // Needed for onUserChange to receive events.
        return true;
    }

    interface TabsView {
        void selectTab(String sortType);

        void setupAdapter();

        void attachEmptyView();
    }
}
