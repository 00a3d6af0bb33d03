/*
 * Abstract base for the answer row's data binding. It exposes the answer text, flag view and name
 * text, and holds the bindable Answer that a subclass writes into them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Answer;

public abstract class AnswerBaseBinding extends ViewDataBinding {
    // fields
    public final TextView answerText;
    public final View flagView;
    public final TextView nameText;

    // 绑定布局
    protected AnswerBaseBinding(Object bindingComponent, View root
        , TextView answerText
        , View flagView
        , TextView nameText
        ) {
        // No observable slots are reserved: the Answer is read on each pass, but changes inside it
        // are not listened to.
        super(bindingComponent, root, 0);
        this.answerText = answerText;
        this.flagView = flagView;
        this.nameText = nameText;
    }

    // variables
    @Bindable
    protected Answer answer;

}
