/*
 * Declares the shape of a forum comment binding: twelve view references fixed at construction,
 * plus two bindable variables, the comment model and a click listener. It leaves setVariable,
 * executeBindings and the dirty-flag handling abstract for a subclass to supply. It adds no
 * binding logic of its own.
 */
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

public abstract class ForumCommentBinding2 extends ViewDataBinding {
    public final ImageView avatarView;
	public final TextView nicknameText;
	public final TextView replyText;
	public final RecyclerView imageList;
	public final TextView likeText;
	public final TextView contentText;
	public final OnePicSizeImageView imageView;
	public final LinearLayout tagLayout;
	public final TextView phoneModelText;
	public final ImageView badgeImage;
	public final TextView commentNumText;
	public final TextView dateText;
    @Bindable
    protected ForumComment mComment;
	@Bindable
	protected View.OnClickListener mClickListener;

	/**
	 * Passes 2 as ViewDataBinding's local field count, which reserves two observable slots that a
	 * subclass can register through updateRegistration. Each view argument is stored exactly as
	 * given, with no tag reset.
	 */
	protected ForumCommentBinding2(Object _bindingComponent, View _root, ImageView avatarView, TextView nicknameText, TextView replyText, RecyclerView imageList, TextView likeText, TextView contentText, OnePicSizeImageView imageView, LinearLayout tagLayout, TextView phoneModelText, ImageView badgeImage, TextView commentNumText, TextView dateText) {
		super(_bindingComponent, _root, 2);
		this.avatarView = avatarView;
		this.nicknameText = nicknameText;
		this.replyText = replyText;
		this.imageList = imageList;
		this.likeText = likeText;
		this.contentText = contentText;
		this.imageView = imageView;
		this.tagLayout = tagLayout;
		this.phoneModelText = phoneModelText;
		this.badgeImage = badgeImage;
		this.commentNumText = commentNumText;
		this.dateText = dateText;
	}
}
