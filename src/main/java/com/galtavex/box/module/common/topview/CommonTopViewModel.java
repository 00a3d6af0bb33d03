/*
 * Holds the state a top bar binds to: the search hint text, the two click handlers and the
 * download count.
 */
package com.galtavex.box.module.common.topview;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.galtavex.box.data.download.DlCount;

public final class CommonTopViewModel extends BaseObservable {

    /**
     * Written by CommonTopView, either once with the fixed hint or on every rotation tick.
     */
    public ObservableField<String> searchHint = new ObservableField<>();
    public View.OnClickListener searchClickListener;
    public View.OnClickListener downloadClickListener;
    /**
     * Starts with a new DlCount rather than null, so getDlCount has a value before anything sets
     * it.
     */
    public ObservableField<DlCount> downloadCount = new ObservableField<>(new DlCount());
}
