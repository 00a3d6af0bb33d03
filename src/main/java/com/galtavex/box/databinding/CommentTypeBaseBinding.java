/*
 * Abstract binding base that holds the observable CommentType for subclasses; the super call
 * reserves one local observable slot, which subclasses use to register the comment type.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.CommentType;

public abstract class CommentTypeBaseBinding extends ViewDataBinding {
    @Bindable
    protected CommentType mCommentType;

    protected CommentTypeBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

}
