/*
 * Holds the three views of the download action layout and the two bindable variables that fill
 * them. DownloadActionBinding maps the views, passes them to the constructor, and binds mState and
 * mClickListener onto them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.appmanage.model.ManageItem;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DownloadActionBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton actionButton;
    @Bindable
    protected ManageItem mState;
    public final QMUIAlphaTextView toggleText;
    @Bindable
    protected View.OnClickListener mClickListener;
    public final TextView infoText;

    protected DownloadActionBaseBinding(Object _bindingComponent, View _root,
        QMUIRoundButton actionButton, QMUIAlphaTextView toggleText, TextView infoText) {
        // The 1 reserves one observable slot, which DownloadActionBinding uses as slot 0 for the
        // ManageItem in mState.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.toggleText = toggleText;
        this.infoText = infoText;
    }
}
