/*
 * Abstract base holding the bindable download record its subclass binds; the 1 passed to the
 * parent reserves one observed-object slot.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;

public abstract class DownloadItemBindingBase2 extends ViewDataBinding {
    @Bindable
    protected DlApk downloadInfo;

    protected DownloadItemBindingBase2(Object obj, View view) {
        super(obj, view, 1);
    }
}
