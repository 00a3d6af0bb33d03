/*
 * Abstract binding base that holds a bindable notice detail view model and declares three locally
 * observed slots, with no view references of its own.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.gamedetail.notice.detail.NoticeDetailViewModel;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @Bindable
    protected NoticeDetailViewModel mViewModel;

    protected HeaderBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 3);
    }

}
