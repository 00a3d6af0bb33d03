/*
 * Abstract base for a layout with a QMUITopBar and a FrameLayout container, exposing a bindable
 * DownloadUpdateViewModel for subclasses; the superclass call reserves five observation slots.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.focusupdate.DownloadUpdateViewModel;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class TopBarFrameBinding extends ViewDataBinding {


    public final FrameLayout container;
    public final QMUITopBar topBar;
    @Bindable
    protected DownloadUpdateViewModel focusUpdate;

    protected TopBarFrameBinding(Object bindingComponent, View root, FrameLayout container, QMUITopBar topBar) {
        super(bindingComponent, root, 5);
        this.container = container;
        this.topBar = topBar;
    }
}
