/*
 * Binding state for the mall header: the ad list and the points balance, plus click handlers that
 * pass every MallActions call to the listener given at construction. MallViewModel passes itself
 * as that listener.
 */
package com.galtavex.box.module.integral.mall;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableLong;

import com.galtavex.box.data.model.Ad;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

public final class MallState extends BaseObservable implements MallActions {

    /**
     * MallViewModel.loadAds clears and refills this list with each ad response.
     */
    public NotifyAllObservableArrayList<Ad> ads = new NotifyAllObservableArrayList();

    public ObservableLong integral = new ObservableLong();

    public final MallActions listener;

    public MallState(MallActions listener) {
        this.listener = listener;
    }

    @Override
    public void onRefreshClick(View view) {
        listener.onRefreshClick(view);
    }

    @Override
    public void onRecordClick(View view) {
        listener.onRecordClick(view);
    }

    @Override
    public void onMakeClick(View view) {
        listener.onMakeClick(view);
    }
}
