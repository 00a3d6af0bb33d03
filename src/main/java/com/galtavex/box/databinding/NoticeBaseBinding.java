/*
 * Base binding for a notice layout that keeps three text views and the bound Notice; it reserves
 * one observable slot, which subclasses fill by registering the notice at slot 0.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.galtavex.box.data.model.detail.Notice;

public abstract class NoticeBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView nameText;
    public final android.widget.TextView noticeView;
    public final android.widget.TextView timeText;
    @Bindable
    protected Notice mNotice;

    protected NoticeBaseBinding(Object _bindingComponent, View _root, TextView nameText, TextView noticeView, TextView timeText) {
        super(_bindingComponent, _root, 1);
        this.nameText = nameText;
        this.noticeView = noticeView;
        this.timeText = timeText;
    }
}
