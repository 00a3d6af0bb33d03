/*
 * Declares the view holder for a web payment screen: a WebView, a progress bar, a container
 * LinearLayout and text views for the title, status and message. Each view is a final field set
 * once by the constructor, and the holder also carries a bindable WebPayViewModel. The 1 passed to
 * the parent reserves one slot for observing an object.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.pay.webpay.WebPayViewModel;

public abstract class WebPayBinding extends ViewDataBinding {
  @Bindable
  protected WebPayViewModel mPayViewModel;

  public final TextView message;

  public final TextView status;

  public final LinearLayout container;

  public final ProgressBar progress;

  public final TextView title;

  public final WebView webView;

  protected WebPayBinding(Object _bindingComponent, View _root, TextView message,
      TextView status, LinearLayout container, ProgressBar progress, TextView title,
      WebView webView) {
    super(_bindingComponent, _root, 1);
    this.message = message;
    this.status = status;
    this.container = container;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }
}
