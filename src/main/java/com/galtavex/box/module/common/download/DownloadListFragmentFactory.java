/*
 * Builds a DownloadListFragment and fills its dependencies by hand. It injects the Android
 * injector, sets the shared dependency object and attaches a presenter from presenterProvider as
 * the fragment's view model. Each get() call creates a new fragment and pulls a value from each of
 * the three providers.
 */
package com.galtavex.box.module.common.download;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.peldevia.common.base.arch.FragmentViewModelBinder;
import com.peldevia.common.inte.SharedDependency;

public final class DownloadListFragmentFactory implements Factory<DownloadListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injector;

  private final Provider<SharedDependency> appDependency;

  private final Provider<DownloadListPresenter> presenterProvider;

  public DownloadListFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injector,
      Provider<SharedDependency> appDependency, Provider<DownloadListPresenter> presenterProvider) {
    this.injector = injector;
    this.appDependency = appDependency;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DownloadListFragment get() {
    DownloadListFragment instance = new DownloadListFragment();
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector.get());
    instance.sharedDependencies = appDependency.get();
    // The presenter becomes the fragment's viewModel here; DownloadListFragment.initData calls
    // setView on it, so this must be done before the fragment starts.
    FragmentViewModelBinder.setViewModel(instance, presenterProvider.get());
    return instance;
  }
}
