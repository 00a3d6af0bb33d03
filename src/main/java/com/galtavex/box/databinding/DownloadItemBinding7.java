/*
 * Holds the bindable download item for its layout subclass and reserves one observable slot in the
 * base class's registration table.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;

public abstract class DownloadItemBinding7 extends ViewDataBinding {
  @Bindable
  protected DlApk mDownloadItem;

  protected DownloadItemBinding7(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
