package com.peldevia.common.states;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Model bound as VIEW_MODEL into the loading layout. active starts false and visible true.
 */
public final class LoadingViewModel extends BaseObservable {
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean active;
    public ObservableField<String> loadingText;

    public LoadingViewModel() {
        active = new ObservableBoolean(false);
        loadingText = new ObservableField<>("加载中...");
    }
}
