/*
 * Holds the state for the comment detail screen: the head comment, the reply sort order, the
 * back-to-top flag and the paged reply list loaded from MainApi. It registers with EventBus,
 * reloading the list when a reply is added or a user logs in, and posts support-change events when
 * a like is toggled. Actions that need an account check UserSession first and send the user to
 * login through the view when signed out.
 */
package com.galtavex.box.module.commentdetail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.forum.SubComment;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.BaseListViewModel;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentDetailViewModel extends BaseListViewModel<ForumComment> {
    /**
     * Set once in onInitialize from the launch arguments; createSource reads its id, so it must be
     * set before the first load.
     */
    public ObservableField<ForumComment> comment = new ObservableField<>();
    /**
     * Passed unchanged as the sort order of the reply request; it starts as "Desc" and nothing
     * here changes it.
     */
    public ObservableField<String> order = new ObservableField<>("Desc");
    /**
     * Set by the fragment's scroll listener and read by the layout to show the back-to-top button.
     */
    public ObservableBoolean showBackToTop = new ObservableBoolean();
    private CommentDetailView view;

    /**
     * Hides the view when the reply has no target. Otherwise the span starts at index 2, so only
     * "@" and the nickname are coloured: for nickname "Ann" the text has length 6 and indices 2 to
     * 5 are red.
     */
    public static void bindReplyTo(TextView textView, SubComment subComment) {
        if (subComment == null) {
            textView.setVisibility(View.GONE);
        } else {
            SpannableString userName = new SpannableString("回复@" + subComment.getUserNickname());
            userName.setSpan(new ForegroundColorSpan(0xFFC43422), 2, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(userName);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnCommentChange(OnCommentChangeEvent event) {
        // Only replyAdd is handled; it bumps the head comment's reply count in place and reloads
        // the reply list. Other change types are ignored.
        switch (event.getChangeType()) {
            case replyAdd:
                ForumComment forumComment = comment.get();
                if (forumComment != null) {
                    forumComment.setCommentNum(forumComment.getCommentNum() + 1);
                }
                refresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserChange(OnUserChangeEvent event) {
        // Reloads the list after a login.
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
            refresh();
        }
    }

    @Override
    protected final void onInitialize(Bundle savedState) {
        // Reads the Parcelable that CommentDetailFragment.start put under this key.
        comment.set(savedState.getParcelable("intent_comment_detail_comment"));
    }

    @Override
    public final void initData(Bundle savedState) {
        super.initData(savedState);
    }

    private MainApi api() {
        return dependencies.create(MainApi.class);
    }

    @Override
    protected final boolean isEventBusEnabled() {
        // Turns on EventBus registration so the two @Subscribe methods above receive events.
        return true;
    }

    @Override
    public final Observable<List<ForumComment>> createSource() {
        // getLastSize() is passed as the paging argument, so each page request continues after the
        // rows already loaded.
        return api().getForumCommentReplyList(order.get(), comment.get().getId(), getLastSize());
    }

    public final void setView(CommentDetailView view) {
        this.view = view;
    }

    public final void report() {
        if (!UserSession.isLoggedIn()) {
            view.navigateToLogin();
        } else {
            view.showReportDialog();
        }
    }

    /**
     * Signed-out users are sent to login. Otherwise it calls the like endpoint and, on success,
     * flips the local state: getFabulous() > 0 means already liked, so fabulous 1 with 5 likes
     * becomes 0 with 4, and fabulous 0 with 5 likes becomes 1 with 6.
     */
    public final void toggleSupport(ForumComment comment) {
        if (!UserSession.isLoggedIn()) {
            view.navigateToLogin();
        } else {
            Observable<Object> source = api().fabulousComment(MainApiPostJsonBuilder.commentId(comment.getId()))
                    .compose(RxTransformers.applySchedulers())
                    .compose(getLifecycleTransformer());
            source.subscribe(new LifecycleDataObserver<Object>(pageStates) {
                @Override
                public final void onNext(Object o) {
                    if (comment.getFabulous() > 0) {
                        // Picks the event type by comparing the clicked item with the head
                        // comment, so listeners can tell a head comment change from a reply
                        // change.
                        if (comment.equals(CommentDetailViewModel.this.comment.get())) {
                            EventBus.getDefault().post(new OnCommentChangeEvent(comment.getId(), OnCommentChangeEvent.CHANGE_TYPE.commentCancelSupport));
                        } else {
                            EventBus.getDefault().post(new OnCommentChangeEvent(comment.getId(), OnCommentChangeEvent.CHANGE_TYPE.replyCancelSupport));
                        }
                        ToastUtils.show4("取消点赞成功");
                        comment.setFabulous(0);
                        comment.setFabulousNum(comment.getFabulousNum() - 1);
                    } else {
                        if (comment.equals(CommentDetailViewModel.this.comment.get())) {
                            EventBus.getDefault().post(new OnCommentChangeEvent(comment.getId(), OnCommentChangeEvent.CHANGE_TYPE.commentSupport));
                        } else {
                            EventBus.getDefault().post(new OnCommentChangeEvent(comment.getId(), OnCommentChangeEvent.CHANGE_TYPE.replySupport));
                        }
                        ToastUtils.show4("点赞成功");
                        comment.setFabulous(1);
                        comment.setFabulousNum(comment.getFabulousNum() + 1);
                    }
                }
            });

        }
    }

    /**
     * Forwards to the view's openPost, which starts a reply to the head comment.
     */
    public final void notifyDataChanged() {
        view.openPost();
    }

    /**
     * Callbacks the fragment implements so the view model can open screens and dialogs without
     * holding UI references.
     */
    interface CommentDetailView {
        void openPost();

        void showReportDialog();

        void navigateToLogin();
    }
}
