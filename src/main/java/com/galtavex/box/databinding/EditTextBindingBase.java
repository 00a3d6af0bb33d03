/*
 * Base for a layout with one input field: it exposes the EditText and keeps a ReplyViewModel as a
 * bindable variable for subclasses to fill.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.forum.reply.ReplyViewModel;

/**
 * 带输入框的视图的数据绑定（基础）
 */
public abstract class EditTextBindingBase extends ViewDataBinding {

    @NonNull
    public final EditText inputText;

    @Bindable
    protected ReplyViewModel mViewModel;

    protected EditTextBindingBase(Object _bindingComponent, View _root, EditText inputText) {
        // Reserves three local observable slots for subclasses to register fields in.
        super(_bindingComponent, _root, 3);
        this.inputText = inputText;
    }
}
