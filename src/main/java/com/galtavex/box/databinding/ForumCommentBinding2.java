package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.sight.OnePicSizeImageView;

/**
 * Holds the views of a forum comment item plus the bindable comment and click listener. Subclasses
 * supply the concrete views.
 */
public abstract class ForumCommentBinding2 extends ViewDataBinding {
    public final ImageView avatarView;
	public final TextView nameText;
	public final TextView timeText;
	public final RecyclerView repliesList;
	public final TextView likeText;
	public final TextView contentText;
	public final OnePicSizeImageView imageView;
	public final LinearLayout tagLayout;
	public final TextView floorText;
	public final ImageView badgeImage;
	public final TextView countText;
	public final TextView dateText;
    @Bindable
    protected ForumComment comment;
	@Bindable
	protected View.OnClickListener clickListener;

	protected ForumCommentBinding2(Object _bindingComponent, View _root, ImageView avatarView, TextView nameText, TextView timeText, RecyclerView repliesList, TextView likeText, TextView contentText, OnePicSizeImageView imageView, LinearLayout tagLayout, TextView floorText, ImageView badgeImage, TextView countText, TextView dateText) {
		// The 2 tells the superclass how many observable local-field slots subclasses may register
		// through updateRegistration.
		super(_bindingComponent, _root, 2);
		this.avatarView = avatarView;
		this.nameText = nameText;
		this.timeText = timeText;
		this.repliesList = repliesList;
		this.likeText = likeText;
		this.contentText = contentText;
		this.imageView = imageView;
		this.tagLayout = tagLayout;
		this.floorText = floorText;
		this.badgeImage = badgeImage;
		this.countText = countText;
		this.dateText = dateText;
	}
}
