/*
 * Supplies forum comments for CommentListFragment and keeps them in step with comment changes made
 * anywhere in the app. Pages come from MainApi.getForumCommentList, using the block id and type
 * code from the fragment arguments plus the current sortType. Automatic first loading is disabled,
 * so data arrives only through reload or refresh. Toggling support sends one request and then
 * posts an OnCommentChangeEvent, and the handler here adjusts the local like state, so every list
 * subscribed to the bus updates the same way.
 */
package com.galtavex.box.module.comment.list;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.BaseListViewModel;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentListViewModel extends BaseListViewModel<ForumComment> {

    private int blockId;
    private String typeCode;
    /**
     * Public, and written by CommentListFragment.setSortType; it starts as Hot.
     */
    public String sortType = "Hot";
    /**
     * Set by setViewCallback. Both notifyDataChanged and toggleSupport use it, so it must be set
     * before either runs.
     */
    private CommentActions view;

    @Override
    protected final boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnCommentChange(OnCommentChangeEvent event) {

        int commentId = event.getCommentId();
        switch (event.getChangeType()) {
            // A new comment may belong anywhere in the sorted list, so the whole list is fetched
            // again whatever the id.
            case commentAdd:
                refresh();
                break;
            case replyAdd: {
                // only reload when the replied comment is shown in this list
                for (ForumComment comment : items) {
                    if (comment.getId() == commentId) {
                        refresh();
                        break;
                    }
                }
                break;
            }
            case commentSupport: {
                for (ForumComment comment : items) {
                    if (comment.getId() == commentId) {
                        // Only the first matching comment changes. For example, a count of 5 with
                        // fabulous 0 becomes 6 with fabulous 1. A comment not in this list is
                        // ignored.
                        comment.setFabulousNum(comment.getFabulousNum() + 1);
                        comment.setFabulous(1);
                        break;
                    }
                }
                break;
            }
            case commentCancelSupport: {
                for (ForumComment comment : items) {
                    if (comment.getId() == commentId) {
                        comment.setFabulousNum(comment.getFabulousNum() - 1);
                        comment.setFabulous(0);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected final void onInitialize(Bundle bundle) {
        typeCode = bundle.getString("intent_comment_list_type_code");
        blockId = bundle.getInt("intent_comment_list_forum_block_id");
    }

    public final void reload() {
        // Calls the base loader directly because the override below is empty.
        super.initData(null);
    }

    @Override
    public final void initData(Bundle arguments) {
    }

    @NonNull
    @Override
    public final Observable<List<ForumComment>> createSource() {
        return dependencies
                .createApi(MainApi.class)
                .getForumCommentList(
                        blockId,
                        sortType,
                        0,
                        typeCode,
                        getLastSize()
                );
    }

    public final void notifyDataChanged() {
        if (!UserSession.isLoggedIn()) {
            view.navigateToLogin();
        } else {
            view.showReplyDialog();
        }
    }

    public final void toggleSupport(ForumComment comment) {

        if (!UserSession.isLoggedIn()) {
            view.navigateToLogin();
        } else {
            // The same request is sent for both liking and unliking. The direction is chosen only
            // after success, by reading the comment's current fabulous flag.
            createApi(MainApi.class).fabulousComment(MainApiPostJsonBuilder.commentId(comment.getId()))
                    .compose(RxTransformers.ioMain())
                    .compose(this.<Object>getLifecycleTransformer())
                    .subscribe(new LifecycleDataObserver<Object>(showLoading()) {

                        @Override
                        public void onNext(Object forumComment) {
                            // A flag above 0 means the comment was already liked, so success is
                            // announced as a cancel, and the event handler then lowers the count
                            // and clears the flag.
                            if (comment.getFabulous() > 0) {
                                EventBus.getDefault().post(new OnCommentChangeEvent(comment.getId(), OnCommentChangeEvent.CHANGE_TYPE.commentCancelSupport));
                                ToastUtils.show("取消点赞成功");
                            } else {
                                EventBus.getDefault().post(new OnCommentChangeEvent(comment.getId(), OnCommentChangeEvent.CHANGE_TYPE.commentSupport));
                                ToastUtils.show("点赞成功");
                            }
                        }
                    });

        }
    }

    public final void setViewCallback(@NonNull CommentActions view) {
        this.view = view;
    }

    interface CommentActions {
        void showReplyDialog();

        void navigateToLogin();
    }
}
