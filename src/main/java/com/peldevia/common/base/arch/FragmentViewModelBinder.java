/*
 * Static setter that assigns BaseMvvmFragment's viewModel field before the fragment's onCreate
 * uses it.
 */
package com.peldevia.common.base.arch;

import androidx.databinding.ViewDataBinding;

public final class FragmentViewModelBinder<B extends ViewDataBinding, VM extends BaseViewModel> {

    public static <B extends ViewDataBinding, VM extends BaseViewModel> void setViewModel(
            BaseMvvmFragment<B, VM> instance,
            VM viewModel) {
        instance.viewModel = viewModel;
    }
}
