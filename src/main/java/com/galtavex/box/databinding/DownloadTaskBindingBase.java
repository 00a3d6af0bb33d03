/*
 * Declares the bindable download object kept by the task binding and reserves one observer slot
 * for it.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;

public abstract class DownloadTaskBindingBase extends ViewDataBinding {
  @Bindable
  protected DlApk mDownload;

  protected DownloadTaskBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
