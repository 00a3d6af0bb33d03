/*
 * Backs the real-name form. It holds the name and ID number as observable fields, validates them
 * on submit, and sends them through MainApi. On success it stores the name in the session and
 * calls the registered view's onCertified. Both checks run before any request is made, and each
 * failure shows a toast and returns early. setView must have been called before a successful
 * response arrives.
 */
package com.galtavex.box.module.realname;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.IdCardValidator;
import com.galtavex.box.utils.ValidationUtils;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

public final class RealNameViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> idNumber = new ObservableField<>();

    private RealNameView view;

    public RealNameViewModel() {
    }

    @Override
    public void initData(Bundle argument) {
    }

    public void setView(RealNameView view) {
        this.view = view;
    }

    public void onClickSubmit(View v) {
        // The name is checked before the ID number, so when both are invalid the user sees only
        // the name message.
        if (!ValidationUtils.isValidName(name.get())) {
            ToastUtils.show4("真实姓名格式不正确");
            return;
        }

        String id = idNumber.get();
        // The emptiness test comes first, so IdCardValidator is never constructed for an empty ID.
        if (TextUtils.isEmpty(id) || !new IdCardValidator(id).isValid()) {
            ToastUtils.show4("身份证格式不正确");
            return;
        }

        // The request body is built from the field values at submit time; showLoading is handed to
        // the observer for the duration of the request.
        createApi(MainApi.class).accountRealNameCertification(
                MainApiPostJsonBuilder.accountRealNameCertification(name.get(), idNumber.get()))
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showLoading()) {
                    @Override
                    public void onNext(Object data) {
                        // The session is updated before the view is notified, so the name is
                        // already stored when the fragment finishes with its result.
                        UserSession.updateRealName(name.get());

                        view.onCertified();
                    }
                });
    }

    interface RealNameView {
        void onCertified();
    }
}
