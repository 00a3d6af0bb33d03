/*
 * Exposes the ad image, container and logo views of a splash layout, together with the bindable
 * splash configuration.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.random.splash.SplashConfig;

public abstract class SplashBinding extends ViewDataBinding {
  public final ImageView adImage;

  public final FrameLayout container;

  public final ImageView logo;

  @Bindable
  protected SplashConfig mSplashConfig;

  protected SplashBinding(Object _bindingComponent, View _root,
      ImageView adImage, FrameLayout container, ImageView logo) {
    // The base class is told of three observable slots, for a subclass to register into.
    super(_bindingComponent, _root, 3);
    this.adImage = adImage;
    this.container = container;
    this.logo = logo;
  }
}
