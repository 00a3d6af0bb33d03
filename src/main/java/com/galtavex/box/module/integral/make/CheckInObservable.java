/*
 * Bindable state for the check-in header: remaining time, continuous and total days, a signed flag
 * and the list of days shown in the strip. Its click methods forward each tap to the listener
 * given to the constructor, calling it without a null check.
 */
package com.galtavex.box.module.integral.make;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.galtavex.box.data.model.integral.CheckInOfDay;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

public final class CheckInObservable extends BaseObservable implements CheckInClickListener {

    public ObservableLong remainTime = new ObservableLong();

    public ObservableInt continuousDays = new ObservableInt();

    public ObservableInt totalDays = new ObservableInt();

    public ObservableBoolean signed = new ObservableBoolean();

    /**
     * The list that the day strip's adapter and item decoration read in CheckInFragment.
     */
    public NotifyAllObservableArrayList<CheckInOfDay> checkInDays = new NotifyAllObservableArrayList<>();

    public final CheckInClickListener listener;

    public CheckInObservable(CheckInClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckInClick(View view) {
        listener.onCheckInClick(view);
    }

    @Override
    public void onHelpClick(View view) {
        listener.onHelpClick(view);
    }

    @Override
    public void onDetailClick(View view) {
        listener.onDetailClick(view);
    }
}
