/*
 * Holds the observable visibility, texts and state integer that StatesViewControl binds into the
 * error layout as its viewModel, and relays clicks on that view to a listener set later.
 */
package com.peldevia.common.states;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public final class ErrorViewModel extends BaseObservable {
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableField<String> errorText = new ObservableField<>("请求好像失败了");
    public ObservableField<String> refreshText = new ObservableField<>("刷新");
    public ObservableInt state;
    private View.OnClickListener clickListener;

    public ErrorViewModel() {
        state = new ObservableInt();
    }

    public final void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Forwards a click to the listener given to setOnClickListener; a click that arrives before
     * any listener is set is ignored.
     */
    public final void dispatchClick(View view) {
        if (clickListener != null) clickListener.onClick(view);
    }
}
