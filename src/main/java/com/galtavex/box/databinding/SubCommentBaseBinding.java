/*
 * Holds the bindable SubComment for a sub-comment layout and reserves zero observable slots for
 * subclasses.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.SubComment;

public abstract class SubCommentBaseBinding extends ViewDataBinding {
    @Bindable
    protected SubComment mSubComment;

    protected SubCommentBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
