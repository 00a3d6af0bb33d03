/*
 * Abstract data-binding base holding the bindable Question variable; it passes 0 local field
 * slots, so nothing is observed for changes.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Question;

public abstract class QuestionBaseBinding extends ViewDataBinding {

    @Bindable
    protected Question mQuestion;

    protected QuestionBaseBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
