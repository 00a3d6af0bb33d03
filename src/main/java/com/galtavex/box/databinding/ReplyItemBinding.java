/*
 * Holds the views of one reply row together with the bound ForumComment and click listener, for a
 * ViewDataBinding subclass. The constructor only stores the passed views. Both variables are
 * protected, @Bindable and null until assigned.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.ForumComment;

/**
 * Views of a reply row (layout item_reply) plus the bindable reply and click listener;
 * CommentItemBindingImpl maps the views and binds them.
 */
public abstract class ReplyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView actionSeparator1;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView actionSeparator2;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView replyToText;

    @NonNull
    public final TextView replyCountText;

    @NonNull
    public final TextView replyLabel;

    @NonNull
    public final TextView timeText;

    /**
     * Null until assigned, so subclass code that reads the comment's fields has to allow for that.
     */
    @Bindable
    protected ForumComment mComment;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Nine views arrive by position. Eight are TextViews, so two passed in swapped order still
     * compile and show text in the wrong place.
     */
    protected ReplyItemBinding(Object _bindingComponent, View _root, ImageView avatar,
            TextView actionSeparator1, TextView contentText, TextView actionSeparator2,
            TextView nicknameText, TextView replyToText, TextView replyCountText,
            TextView replyLabel, TextView timeText) {
        // Two observer slots: 0 the reply's user, 1 the reply.
        super(_bindingComponent, _root, 2);
        this.avatar = avatar;
        this.actionSeparator1 = actionSeparator1;
        this.contentText = contentText;
        this.actionSeparator2 = actionSeparator2;
        this.nicknameText = nicknameText;
        this.replyToText = replyToText;
        this.replyCountText = replyCountText;
        this.replyLabel = replyLabel;
        this.timeText = timeText;
    }
}
