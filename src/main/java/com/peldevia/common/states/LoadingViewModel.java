package com.peldevia.common.states;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Model bound as VIEW_MODEL into the loading layout. dismissible starts false and visible true.
 */
public final class LoadingViewModel extends BaseObservable {
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean dismissible;
    public ObservableField<String> loadingText;

    public LoadingViewModel() {
        dismissible = new ObservableBoolean(false);
        loadingText = new ObservableField<>("加载中...");
    }
}
