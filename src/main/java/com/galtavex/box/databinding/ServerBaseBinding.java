/*
 * Base binding for an open-server row that keeps a status view, a time text and the bound
 * OpenServer; it reserves one observable slot, which subclasses fill by registering the server at
 * slot 0.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.galtavex.box.data.model.detail.OpenServer;

public abstract class ServerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View statusView;
    public final android.widget.TextView timeText;
    @Bindable
    protected OpenServer mOpenServer;

    protected ServerBaseBinding(Object _bindingComponent, View _root, View statusView, TextView timeText) {
        super(_bindingComponent, _root, 1);
        this.statusView = statusView;
        this.timeText = timeText;
    }
}
