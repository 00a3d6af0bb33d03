/*
 * Declares the view fields and the bindable comment that comment-row bindings share. A subclass
 * passes the views it has already located to the protected constructor, which stores them as final
 * fields, and fills comment through its own variable handling. The super call reserves three
 * observed local fields, which a subclass uses as slots 0 to 2 when it registers observable
 * objects.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Comment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class AbstractCommentItemBinding extends ViewDataBinding {

    @Bindable
    protected Comment comment;

    public final View gameBgView;

    public final QMUIRadiusImageView gameIconImage;

    public final TextView gameNameText;

    public final TextView contentText;

    public final QMUIRadiusImageView avatarImage;

    public final TextView commentYText;

    public final TextView createTimeText;

    protected AbstractCommentItemBinding(Object _bindingComponent, View _root, View gameBgView, QMUIRadiusImageView gameIconImage, TextView gameNameText, TextView contentText, QMUIRadiusImageView avatarImage, TextView commentYText, TextView createTimeText) {
        super(_bindingComponent, _root, 3);
        this.gameBgView = gameBgView;
        this.gameIconImage = gameIconImage;
        this.gameNameText = gameNameText;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.commentYText = commentYText;
        this.createTimeText = createTimeText;
    }
}
