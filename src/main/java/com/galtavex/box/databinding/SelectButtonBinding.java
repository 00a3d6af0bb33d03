/*
 * Exposes the single QMUIRoundButton of a selection layout; passing zero to ViewDataBinding tracks
 * no observables.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class SelectButtonBinding extends ViewDataBinding {
    public final QMUIRoundButton selectButton;

    protected SelectButtonBinding(Object _bindingComponent, View _root
            , QMUIRoundButton selectButton) {
        super(_bindingComponent, _root, 0);
        this.selectButton = selectButton;
    }

}
