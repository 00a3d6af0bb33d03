/*
 * Abstract data-binding base holding the bindable Help variable; it passes 0 local field slots, so
 * no observable object is tracked.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Help;

public abstract class HelpBaseBinding2 extends ViewDataBinding {

    @Bindable
    protected Help mHelp;

    protected HelpBaseBinding2(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
