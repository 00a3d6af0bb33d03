/*
 * Observes a login request started from IntentFilterFragment. The progress dialog shows on
 * subscribe. On success the returned UserInfo is stored in UserSession before the fragment
 * dispatches its pending action. On error the dialog closes and the fragment is closed.
 */
package com.galtavex.box.module.main.d;

import android.app.ProgressDialog;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.UserInfo;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.disposables.Disposable;

final class AccountLoginObserver extends DataObserver {

    final IntentFilterFragment fragment;
    final ProgressDialog dialog;

    AccountLoginObserver(IntentFilterFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        UserInfo userInfo = (UserInfo) o;
        dialog.dismiss();
        UserSession.login(userInfo);
        fragment.dispatchAction();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        dialog.show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dialog.dismiss();
        fragment.closeFragment();
    }
}
