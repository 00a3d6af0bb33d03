/*
 * Abstract binding base for a forum comment row: it keeps final references to the avatar, content,
 * like, reply, delete and time views handed in by a subclass, plus the comment and click listener
 * that a subclass binds into them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.ForumComment;

public abstract class ForumCommentItemBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final ImageView likeIcon;
  @NonNull
  public final TextView likeCount;
  @NonNull
  public final RelativeLayout replyLayout;
  @NonNull
  public final ImageView replyIcon;
  @NonNull
  public final RelativeLayout replyRow;
  @NonNull
  public final TextView replyCount;
  @NonNull
  public final ImageView deleteIcon;
  @NonNull
  public final TextView timeText;
  /**
   * The bindable listener and comment are protected so the concrete subclass can read them when it
   * binds.
   */
  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected ForumComment comment;

  protected ForumCommentItemBinding2(Object _bindingComponent, View _root,
      ImageView avatarView, RelativeLayout contentLayout, ImageView likeIcon, TextView likeCount,
      RelativeLayout replyLayout, ImageView replyIcon, RelativeLayout replyRow,
      TextView replyCount, ImageView deleteIcon, TextView timeText) {
    // The 3 reserves three local slots for observed objects; each view argument is stored exactly
    // as passed.
    super(_bindingComponent, _root, 3);
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.replyLayout = replyLayout;
    this.replyIcon = replyIcon;
    this.replyRow = replyRow;
    this.replyCount = replyCount;
    this.deleteIcon = deleteIcon;
    this.timeText = timeText;
  }

}
