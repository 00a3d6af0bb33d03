/*
 * Loads the current user's forum comments page by page from MainApi and provides the static helper
 * that builds each row's lead-in text.
 */
package com.galtavex.box.module.mycomment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class MyCommentViewModel extends BaseListViewModel<ForumComment> {

    private MyCommentView view;

    /**
     * Builds "你", then a grey fixed phrase: one phrase for a new comment, or another phrase
     * followed by "@" and the target's nickname, left uncoloured, when getReplyComment() is set. A
     * null comment leaves the view's text unchanged.
     */
    public static void bindCommentText(TextView textView, ForumComment comment) {
        if (comment != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("你");
            if (comment.getReplyComment() == null) {
                SpannableString replyText = new SpannableString("发表评论：");
                replyText.setSpan(new ForegroundColorSpan(0xFFB7B7B7), 0, replyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(replyText);
            } else {
                SpannableString replyText = new SpannableString("回复了");
                replyText.setSpan(new ForegroundColorSpan(0xFFB7B7B7), 0, replyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(replyText);
                builder.append("@").append(comment.getReplyComment().getUserNickname());
            }
            textView.setText(builder);
        }
    }

    @Override
    public final void initData(Bundle savedState) {
        super.initData(savedState);
    }

    @Override
    public final Observable<List<ForumComment>> createSource() {
        // getLastSize() is passed as the paging argument, so the next page continues after the
        // rows already loaded.
        return dependencies.create(MainApi.class).getMyForumCommentList(getLastSize());
    }

    public final void setView(MyCommentView view) {
        this.view = view;
    }

    /**
     * Declares no callbacks.
     */
    interface MyCommentView {

    }
}
