/*
 * Supplies the pages of the user's own comments for CommentFragment's list, fetched through
 * MainApi.
 */
package com.galtavex.box.module.profile.comment;

import android.os.Bundle;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

public final class CommentViewModel extends BaseListViewModel<Comment> {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public Observable<List<Comment>> createSource() {
        // Each page request passes getLastSize() from the base list model. The mapped result is
        // the same list, with each comment's user set to the session user, so every comment in
        // this list carries the logged-in user.
        return createApi(MainApi.class).getMyCommentList(getLastSize()).map(new Function<List<Comment>, List<Comment>>() {
            @Override
            public List<Comment> apply(List<Comment> comments) throws Exception {
                for (Comment comment : comments) {
                    comment.setUser(UserSession.getUser());
                }
                return comments;
            }
        });
    }

    private CommentView view;

    public void setView(CommentView view) {
        this.view = view;
    }

    interface CommentView {

    }
}
