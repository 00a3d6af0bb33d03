/*
 * Backs the comment editor with a bindable rating (starting at 5) and a text length that the
 * fragment keeps updated. submit pulls the text through the CommentEditContract, sends it with the
 * game id and rating, and on success posts a Comment event on the default EventBus, which
 * CommentListViewModel listens for. It then shows a toast and goes back.
 */
package com.galtavex.box.module.common.comment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class CommentViewModel extends BaseViewModel {

    /**
     * Sent as a string, so the default rating goes out as "5".
     */
    public ObservableInt rating = new ObservableInt(5);
    public ObservableInt textLength = new ObservableInt();
    private long gameId;

    @Override
    protected final void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        gameId = bundle.getLong("game_id");
    }

    @Override
    public final void initData(Bundle bundle) {

    }

    public final void onBackClick() {
        view.goBack();
    }

    public final void submit() {
        String commentText = view.getCommentText();
        // An empty result means the fragment rejected the input and has already shown its own
        // toast.
        if (TextUtils.isEmpty(commentText)) {
            return;
        }
        createApi(MainApi.class).submitComment(MainApiPostJsonBuilder.submitComment(String.valueOf(gameId), commentText, String.valueOf(rating.get())))
                .compose(getLifecycleTransformer()).compose(RxTransformers.ioMainTransformer()).subscribe(new DataObserver() {
            @Override
            public final void onNext(Object o) {
                // The empty Comment only serves as a signal; its fields are not read by the
                // subscriber.
                EventBus.getDefault().post(new Comment());
                ToastUtils.show4("评论成功");
                view.goBack();
            }
        });
    }

    private CommentEditContract view;

    public final void setView(CommentEditContract view) {
        this.view = view;
    }

    interface CommentEditContract {
        void goBack();

        String getCommentText();
    }
}
