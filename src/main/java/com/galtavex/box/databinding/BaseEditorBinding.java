/*
 * Holds the views of the rating editor and the CommentViewModel that fills them, for a
 * ViewDataBinding subclass to bind. The constructor stores each passed view unchanged in a public
 * final field, so screens reach the comment field and the five rating options directly. The view
 * model stays protected and null until a subclass assigns it.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.comment.CommentViewModel;

/**
 * Base of the rating editor (fragment_comment_edit): the back toggle, the comment field, the two
 * divider lines, the five rating options and the CommentViewModel (variable 190).
 */
public abstract class BaseEditorBinding extends ViewDataBinding {
    @NonNull
    public final TextView toggleView;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final ImageView option1View;
    @NonNull
    public final ImageView option2View;
    @NonNull
    public final ImageView option3View;
    @NonNull
    public final ImageView option4View;
    @NonNull
    public final ImageView option5View;

    @Bindable
    protected CommentViewModel viewModel;

    /**
     * Views arrive already found in the root and are only stored. Callers must pass them in this
     * parameter order, because the five ImageViews share one type and a swap would still compile.
     */
    protected BaseEditorBinding(Object bindingComponent, View root, TextView toggleView, EditText commentEdit,
                                View line1, View line2, ImageView option1View, ImageView option2View,
                                ImageView option3View, ImageView option4View, ImageView option5View) {
        // three observed fields: rating, the view model, textLength
        super(bindingComponent, root, 3);
        this.toggleView = toggleView;
        this.commentEdit = commentEdit;
        this.line1 = line1;
        this.line2 = line2;
        this.option1View = option1View;
        this.option2View = option2View;
        this.option3View = option3View;
        this.option4View = option4View;
        this.option5View = option5View;
    }
}
