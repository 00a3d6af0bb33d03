/*
 * Dagger factory that builds a DownloadManageFragment by hand. It creates the fragment, injects
 * the Android injector, sets sharedDependencies and binds a view model taken from the provider.
 * Each get call pulls a fresh value from every provider.
 */
package com.galtavex.box.module.common.appmanage.model;

import com.peldevia.common.base.arch.FragmentViewModelBinder;
import com.peldevia.common.inte.SharedDependencies;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadManageFragmentFactory implements Factory<DownloadManageFragment> {

    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<SharedDependencies> appEventsProvider;
    private final Provider<DownloadListViewModel> viewModelProvider;

    public DownloadManageFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<SharedDependencies> appEventsProvider,
            Provider<DownloadListViewModel> viewModelProvider) {

        this.injectorProvider = injectorProvider;
        this.appEventsProvider = appEventsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final DownloadManageFragment get() {
        DownloadManageFragment instance = new DownloadManageFragment();
        // All injection happens here before the fragment is returned, so the view model is set by
        // the time onActivityCreated2 calls setDataListener on it.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());

        instance.sharedDependencies = appEventsProvider.get();
        FragmentViewModelBinder.setViewModel(instance, viewModelProvider.get());
        return instance;
    }
}
