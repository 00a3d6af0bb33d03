/*
 * Assigns the package-private fragmentInjector that BaseActivity.androidInjector later returns.
 */
package com.peldevia.common.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityInjector {
  public static void setFragmentInjector(BaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
