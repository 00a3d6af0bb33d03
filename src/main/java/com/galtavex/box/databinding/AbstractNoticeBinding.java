/*
 * Base for a notice binding that carries only a bindable notice and no view fields, with one
 * observed slot reserved for a subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.detail.Notice;

public abstract class AbstractNoticeBinding extends ViewDataBinding {

    @Bindable
    protected Notice notice;

    protected AbstractNoticeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
