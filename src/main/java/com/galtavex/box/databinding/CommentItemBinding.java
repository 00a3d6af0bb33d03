/*
 * Abstract data-binding base for one comment row. It holds final references to eleven views and
 * two bindable variables, a Comment and a click listener. The class computes nothing itself: a
 * concrete subclass passes in the inflated views and does the reading and binding of the
 * variables.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Comment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView medalIcon;

    @NonNull
    public final ImageView verifyIcon;

    /**
     * coverView is the only field typed as a QMUI rounded image view; the other images are plain
     * ImageViews.
     */
    @NonNull
    public final QMUIRadiusImageView coverView;

    @NonNull
    public final TextView likeText;

    /**
     * Protected, so that a subclass's binding code can read it; this class only declares it.
     */
    @Bindable
    protected Comment comment;

    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * The views are assigned in this parameter order. Several arguments share a type, so swapping
     * two TextViews would still compile but would bind the wrong view.
     */
    protected CommentItemBinding(Object _bindingComponent, View _root, TextView nameText,
            TextView timeText, TextView contentText, TextView replyText,
            ImageView avatarView, ImageView genderIcon,
            ImageView levelIcon, ImageView medalIcon, ImageView verifyIcon, QMUIRadiusImageView coverView,
            TextView likeText) {
        // The 2 is the local field count given to ViewDataBinding, so a subclass has observation
        // slots 0 and 1 for updateRegistration.
        super(_bindingComponent, _root, 2);
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.replyText = replyText;
        this.avatarView = avatarView;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.medalIcon = medalIcon;
        this.verifyIcon = verifyIcon;
        this.coverView = coverView;
        this.likeText = likeText;
    }
}
