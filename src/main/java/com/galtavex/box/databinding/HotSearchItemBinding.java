/*
 * Abstract base for the hot-search row binding: holds the bindable record and reserves one
 * observable slot in the superclass.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.HotSearchApk;

public abstract class HotSearchItemBinding extends ViewDataBinding {
    @Bindable
    protected HotSearchApk mHotSearchApk;
    protected HotSearchItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
