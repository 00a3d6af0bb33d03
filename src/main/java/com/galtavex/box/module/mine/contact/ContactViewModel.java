package com.galtavex.box.module.mine.contact;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.data.model.Contact;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.List;

public final class ContactViewModel extends BaseViewModel {

    private long lastTapTime;

    private int tapCount;

    public NotifyAllObservableArrayList<Contact> contacts = new NotifyAllObservableArrayList<>();

    private ContactView view;

    public final void setView(ContactView view) {
        this.view = view;
    }

    @Override
    public final void onViewClick(View v) {
        // A click reloads the list through the same path as initData.
        loadContacts();
    }

    @Override
    public final void initData(Bundle extra) {
        loadContacts();
    }

    private void loadContacts() {
        createApi(MainApi.class).getContactList()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<List<Contact>>(showContent()) {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Results are appended and contacts is never cleared here. Each load adds
                        // the returned items after any already present.
                        ContactViewModel.this.contacts.addAll(contacts);
                    }
                });
    }

    // Shows the build info after several quick taps in a row
    public final void onTitleTapped() {
        // A tap counts only if it comes within 2000 ms of the previous tap. Slower taps reset
        // tapCount to 0. The check sees the count before
        // incrementing, so from a fresh start seven taps are needed: the first arms the timer, and
        // taps two to seven raise the count from 0, with the seventh matching 5.
        if ((System.currentTimeMillis() - lastTapTime) < 2000) {
            if (tapCount++ == 5) {
                // Resetting after the ++ restarts the sequence, so the dialog needs another full
                // run of quick taps.
                tapCount = 0;
                view.showBuildInfo();
            }
        } else {
            tapCount = 0;
        }
        // The window is measured from the previous tap, not from the first tap of the run.
        lastTapTime = System.currentTimeMillis();
    }

    interface ContactView {

        void showBuildInfo();
    }
}
