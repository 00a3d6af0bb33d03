/*
 * Builds a PlayingFragment directly and sets by hand what member injection would set: the Android
 * injector, the shared common service and a presenter taken from its provider. Each call to get
 * creates a new fragment and asks each of the three providers once.
 */
package com.galtavex.box.module.mine.game.playing;

import dagger.android.DispatchingAndroidInjector;

import com.peldevia.common.base.arch.BaseMvvmFragment;
import com.peldevia.common.base.arch.FragmentViewModelBinder;

public final class PlayingFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<DispatchingAndroidInjector<Object>> injector;
    private final javax.inject.Provider<com.peldevia.common.inte.CommonService> commonService;
    private final javax.inject.Provider<PlayingPresenter> presenterProvider;

    public PlayingFragmentFactory(javax.inject.Provider<DispatchingAndroidInjector<Object>> injector, javax.inject.Provider<com.peldevia.common.inte.CommonService> commonService, javax.inject.Provider<PlayingPresenter> presenterProvider) {
        this.injector = injector;this.commonService = commonService;this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        BaseMvvmFragment instance = new PlayingFragment();
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector.get());
        instance.sharedDependencies = commonService.get();
        // The presenter from presenterProvider is bound as this fragment's view model through
        // FragmentViewModelBinder, and the fragment later reads it as viewModel.
        FragmentViewModelBinder.setViewModel(instance, presenterProvider.get());
        return instance;
    }
}
