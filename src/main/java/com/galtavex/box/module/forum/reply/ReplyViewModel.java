/*
 * Holds the reply text and hint for ReplyFragment and publishes the reply. onInitialize reads the
 * parent comment and the optional target comment from the launch bundle and builds the hint from
 * the more specific one. submit() validates the text and posts it with the parent id and the
 * target id, which is null for a direct reply. On success it broadcasts a comment-change event and
 * calls the listener, so setView must run before a submit completes.
 */
package com.galtavex.box.module.forum.reply;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class ReplyViewModel extends BaseViewModel {
    /**
     * Reply text that submit() reads and sends.
     */
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Hint text ending with the nickname of the user being answered.
     */
    public ObservableField<String> replyHint = new ObservableField<>();

    private ForumComment originComment;
    private ForumComment replyComment;
    private ReplyListener view;

    interface ReplyListener {
        void onPosted();
    }

    public void setView(ReplyListener view) {
        this.view = view;
    }

    @Override
    protected void onInitialize(Bundle param) {
        originComment = param.getParcelable(ReplyFragment.INTENT_ORIGIN_COMMENT);
        replyComment = param.getParcelable(ReplyFragment.INTENT_REPLY_COMMENT);
        // With no target comment, the hint names the author of the origin comment; otherwise it
        // names the author of the answered comment.
        if (replyComment == null) {
            replyHint.set("回复：@" + originComment.getUser().getNickname());
        } else {
            replyHint.set("回复：@" + replyComment.getUser().getNickname());
        }
    }

    @Override
    public void initData(Bundle param) {

    }

    public void submit() {
        // Null or empty text shows a toast and sends no request.
        if (TextUtils.isEmpty(content.get())) {
            ToastUtils.show4("内容不能为空");
            return;
        }

        // Boxed so that a direct reply passes null instead of an id.
        Integer rcid = null;
        if (replyComment != null) {
            rcid = replyComment.getId();
        }
        // Worked example: answering comment 7 under comment 3 sends 3 as the origin id and 7 as
        // the reply id, while a direct reply to 3 sends 3 and null. The result is observed on the
        // main thread through a LifecycleDataObserver that is given showLoading().
        createApi(MainApi.class).publishComment(MainApiPostJsonBuilder.publishComment(null, 0, content.get(),
                null, originComment.getId(), rcid))
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.ioMain())
                .subscribe(new LifecycleDataObserver<Object>(showLoading()) {
                    @Override
                    public final void onNext(Object o) {

                        // The event carries the id of the comment that received the new reply: the
                        // target comment if there is one, otherwise the origin comment.
                        EventBus.getDefault().post(new OnCommentChangeEvent(
                                replyComment == null ? originComment.getId() : replyComment.getId(),
                                OnCommentChangeEvent.CHANGE_TYPE.replyAdd));

                        ToastUtils.show4("发布成功");
                        view.onPosted();
                    }
                });
    }
}
