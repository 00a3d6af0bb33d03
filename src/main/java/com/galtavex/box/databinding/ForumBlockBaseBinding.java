/*
 * Base binding for a forum block row. It keeps the four views a subclass pulls out of the layout
 * and the bound ForumBlock, which the subclass writes into those views when it rebinds.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.galtavex.box.data.model.forum.ForumBlock;

public abstract class ForumBlockBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView publishCountText;
    public final android.widget.ImageView hotIcon;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView nameText;
    @Bindable
    protected ForumBlock mForumBlock;

    protected ForumBlockBaseBinding(Object _bindingComponent, View _root, TextView publishCountText, ImageView hotIcon, ImageView iconView, TextView nameText) {
        // The count 1 reserves one observable slot, which the subclass fills by registering the
        // ForumBlock at slot 0.
        super(_bindingComponent, _root, 1);
        this.publishCountText = publishCountText;
        this.hotIcon = hotIcon;
        this.iconView = iconView;
        this.nameText = nameText;
    }
}
