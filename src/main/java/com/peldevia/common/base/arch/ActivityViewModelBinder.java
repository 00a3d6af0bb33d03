/*
 * Static setters that fill BaseMvvmActivity's viewModel and dependencies fields from outside the
 * class; both must be set before setupLayout runs, since it uses the view model and passes it the
 * dependencies.
 */
package com.peldevia.common.base.arch;

import androidx.databinding.ViewDataBinding;

import com.peldevia.common.inte.RepositoryManager;

public final class ActivityViewModelBinder<B extends ViewDataBinding, VM extends BaseViewModel> {

    public static <B extends ViewDataBinding, VM extends BaseViewModel> void setViewModel(
            BaseMvvmActivity<B, VM> instance,
            VM viewModel) {
        instance.viewModel = viewModel;
    }

    public static <B extends ViewDataBinding, VM extends BaseViewModel> void setDependencies(
            BaseMvvmActivity<B, VM> instance,
            RepositoryManager dependencies) {
        instance.dependencies = dependencies;
    }
}
