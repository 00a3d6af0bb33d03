/*
 * Abstract base keeping a public WebView reference and the bindable ActivityDetailViewModel that
 * ActivityDetailBinding stores; the constructor reserves three observable slots for that subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.activitydetail.ActivityDetailViewModel;

public abstract class WebBaseBinding extends ViewDataBinding {

    public final WebView webView;
    @Bindable
    protected ActivityDetailViewModel viewModel;
    protected WebBaseBinding(Object _bindingComponent, View _root, WebView webView) {
      super(_bindingComponent, _root, 3);
      this.webView = webView;
    }
}
