/*
 * Abstract binding base for a forum comment card. It holds final references to the card's views
 * (author, board block, content, attached game, image list, single picture, footer and action
 * texts) plus a bindable ForumComment and click listener. It binds nothing itself.
 * ForumCommentDetailBinding resolves the views from the inflated layout and passes them through
 * this constructor. That subclass then computes the values and applies them in its own
 * executeBindings.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.sight.OnePicSizeImageView;

public abstract class ForumCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final RelativeLayout blockLayout;

    @NonNull
    public final ImageView blockIcon;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ConstraintLayout gameLayout;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameSlogan;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final ImageView rewardIcon;

    @NonNull
    public final TextView fabulousText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView phoneModelText;

    @NonNull
    public final TextView nicknameText;

    /**
     * ForumCommentDetailBinding shows this view only when the comment has exactly one image.
     */
    @NonNull
    public final OnePicSizeImageView singlePicView;

    /**
     * ForumCommentDetailBinding observes this object in registration slot 3, so its property
     * changes trigger partial rebinds there.
     */
    @Bindable
    protected ForumComment comment;

    /**
     * ForumCommentDetailBinding installs this listener on six views: block, comment count, game,
     * single picture, reply and fabulous text.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * The parameter order is not the field order: phoneModelText, nicknameText and singlePicView
     * come before footerLayout. Callers must follow this signature, because a misordered argument
     * of the same type still compiles.
     */
    protected ForumCommentBinding(Object _bindingComponent, View _root, ImageView avatarView,
            RelativeLayout blockLayout, ImageView blockIcon, TextView commentCount,
            TextView contentText, ConstraintLayout gameLayout, ImageView gameIcon,
            TextView gameName, TextView gameSlogan, RecyclerView imageList, TextView phoneModelText, TextView nicknameText,
            OnePicSizeImageView singlePicView,
            LinearLayout footerLayout,
            TextView replyText, ImageView rewardIcon, TextView fabulousText, TextView timeText) {
        // There are four local field slots. ForumCommentDetailBinding uses 0 for the user, 1 for
        // the game, 2 for the comment block and 3 for the comment itself.
        super(_bindingComponent, _root, 4);
        this.avatarView = avatarView;
        this.blockLayout = blockLayout;
        this.blockIcon = blockIcon;
        this.commentCount = commentCount;
        this.contentText = contentText;
        this.gameLayout = gameLayout;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameSlogan = gameSlogan;
        this.imageList = imageList;
        this.phoneModelText = phoneModelText;
        this.nicknameText = nicknameText;
        this.singlePicView = singlePicView;
        this.footerLayout = footerLayout;
        this.replyText = replyText;
        this.rewardIcon = rewardIcon;
        this.fabulousText = fabulousText;
        this.timeText = timeText;
    }
}
