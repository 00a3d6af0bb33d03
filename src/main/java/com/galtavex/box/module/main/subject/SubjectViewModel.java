/*
 * Holds the games and title shown by SubjectDialog, filled once from the vest in the arguments. It
 * closes the dialog through Listener when there is nothing to show.
 */
package com.galtavex.box.module.main.subject;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareHolder;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Vest;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import io.reactivex.disposables.Disposable;

public final class SubjectViewModel extends DownloadAwareHolder {
    public NotifyAllObservableArrayList<DlApk> games = new NotifyAllObservableArrayList<>();
    public ObservableBoolean expanded = new ObservableBoolean();
    /**
     * Fixed default title, kept until bindArguments sets the subject's name.
     */
    public ObservableField<String> title = new ObservableField<>("角色动作");

    private Disposable disposable;
    private Listener listener;

    public void setListener(SubjectViewModel.Listener listener) {
        this.listener = listener;
    }

    public void bindArguments(Bundle bundle) {
        super.register();
        if (bundle == null) {
            return;
        }
        Vest vest = bundle.getParcelable("Subject");
        // A missing vest or subject asks the dialog to close; a present one appends its games and
        // replaces the title.
        if (vest == null || vest.getSubject() == null) {
            if (listener != null) {
                listener.close();
            }
        } else {
            games.addAll(vest.getSubject().getGames());
            title.set(vest.getSubject().getName());
        }
    }

    /**
     * Forwards to close(), and expects setListener to have been called.
     */
    public void ensureSession() {
        listener.close();
    }

    @Override
    public void release() {
        super.release();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    interface Listener {
        void close();
    }
}
