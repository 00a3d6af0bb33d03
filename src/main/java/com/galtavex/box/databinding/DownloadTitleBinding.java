/*
 * Abstract base for a layout with a title text, exposing the bindable download record and click
 * listener a subclass fills in; one observation slot is reserved.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;

public abstract class DownloadTitleBinding extends ViewDataBinding {


    public final TextView titleView;
    @Bindable
    protected DlApk downloadInfo;
    @Bindable
    protected View.OnClickListener clickListener;

    protected DownloadTitleBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
    }
}
