/*
 * Backs the invitation screen. It fills the invite count and earned points from the session user,
 * fetches the invitation from MainApi and forwards share and QR requests to InvitationFragment.
 * The public fields are observable, so bound views are notified when they are set.
 */
package com.galtavex.box.module.profile.invitation;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Invitation;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

public final class InvitationViewModel extends BaseViewModel {

    public ObservableInt inviteCount = new ObservableInt();
    public ObservableInt integral = new ObservableInt();
    public ObservableField<String> introduce = new ObservableField<>();

    private InvitationView view;

    /**
     * This is null until a fetch succeeds. InvitationFragment checks it before sharing or showing
     * the QR code.
     */
    public Invitation invitation;

    /**
     * A click routed here fetches the invitation again.
     */
    @Override
    public void onViewClick(View view) {
        loadInvitation();
    }

    public void setView(InvitationView view) {
        this.view = view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs a logged-in user, which InvitationFragment.start checks before opening the screen.
        UserInfo info = UserSession.getUser();
        inviteCount.set(info.getInvitationNum());
        integral.set(info.getCountInvitationIntegral());
        loadInvitation();
    }

    private void loadInvitation() {
        // Each call sends a new request. A successful result replaces the stored invitation and
        // updates introduce.
        createApi(MainApi.class).getInvitation()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<Invitation>(showContent()) {
                    @Override
                    public void onNext(Invitation invitation) {
                        InvitationViewModel.this.invitation = invitation;
                        InvitationViewModel.this.introduce.set(invitation.getIntroduce());
                    }
                });
    }

    /**
     * setView must have been called first. InvitationFragment.initView does this.
     */
    public void share() {
        view.share();
    }

    public void showQrCode() {
        view.showQrCode();
    }

    interface InvitationView {
        void share();

        void showQrCode();
    }
}
