/*
 * Loads one activity's details from MainApi by the id passed in the arguments, stores them in an
 * observable field and tells its listener when they are ready.
 */
package com.galtavex.box.module.common.activitydetail;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

public final class ActivityDetailViewModel extends BaseViewModel {
    /**
     * Read by the fragment after onDataLoaded; stays null until the first successful fetch.
     */
    public ObservableField<ActivityInfo> activityInfo = new ObservableField<>();

    private int activityId;
    private Listener listener;

    interface Listener {
        void onDataLoaded();
    }

    @Override
    protected void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // Read once during initialization, so each fetch uses the id the screen was opened with.
        activityId = arguments.getInt("intent_activity_detail_activity_id");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(Bundle arguments) {
        loadDetail();
    }

    @Override
    public void onViewClick(View view) {
        // Any click routed to the view model repeats the same fetch, so the detail can be reloaded
        // without leaving the screen.
        loadDetail();
    }

    private void loadDetail() {
        createApi(MainApi.class).getActivityDetail(activityId)
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<ActivityInfo>(showContent()) {
                    @Override
                    public final void onNext(ActivityInfo activityInfo) {
                        // The field is set before the listener is notified, so the callback can
                        // read the new value.
                        ActivityDetailViewModel.this.activityInfo.set(activityInfo);
                        listener.onDataLoaded();
                    }
                });
    }
}
