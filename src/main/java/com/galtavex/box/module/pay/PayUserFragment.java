/*
 * Relays two things to a PayActionListener: login events received from the event bus and view
 * clicks. The listener is used without a null check, so setListener must be called before either
 * can arrive.
 */
package com.galtavex.box.module.pay;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.base.arch.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PayUserFragment extends BaseViewModel {

    private PayActionListener listener;

    public final void setListener(PayActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

    }

    /**
     * Only login events that carry user info reach the listener; logout and modify events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserInfoChange(OnUserChangeEvent event) {
        if (event.getChangeType() == OnUserChangeEvent.CHANGE_TYPE.login && event.getUserInfo() != null) {
            listener.onLogin();
        }
    }

    @Override
    public final void onViewClick(View v) {
        super.onViewClick(v);
        listener.onViewClicked();
    }

    public interface PayActionListener {
        void onLogin();

        void onViewClicked();
    }
}
