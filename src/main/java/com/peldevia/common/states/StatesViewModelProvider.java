/*
 * Supplies the loading and error models and the flag integer that decides which state views show.
 */
package com.peldevia.common.states;

import androidx.databinding.ObservableInt;

public interface StatesViewModelProvider {
    LoadingViewModel getLoadingModel();

    ErrorViewModel getErrorModel();

    ObservableInt getStateFlags();
}
