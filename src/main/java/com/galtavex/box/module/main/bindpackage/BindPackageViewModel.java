/*
 * Holds the game shown by BindPackageDialog and forwards its UI actions to the dialog through
 * Listener. bindArguments reads the game from the arguments and shows it at once. It then swaps in
 * the normalized copy and tracks it as a download task. release calls the base release and
 * disposes that subscription.
 */
package com.galtavex.box.module.main.bindpackage;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareHolder;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.peldevia.common.util.RxTransformers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public final class BindPackageViewModel extends DownloadAwareHolder {
    public ObservableField<DlApk> game = new ObservableField<>();
    public ObservableBoolean foldFlag = new ObservableBoolean(true);
    public ObservableBoolean moreFlag = new ObservableBoolean(true);
    public ObservableBoolean collapsedFlag = new ObservableBoolean(true);
    public ObservableBoolean expanded = new ObservableBoolean();

    private Disposable disposable;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bindArguments(Bundle bundle) {
        // Registration happens before any early return, so it runs even when the bundle is null.
        super.register();
        if (bundle == null) {
            return;
        }
        DlApk game = bundle.getParcelable("intent_bind_package_game_id");
        if (game == null) {
            if (listener != null) {
                listener.close();
            }
        } else {
            // The raw game is shown first; the subscription below replaces it with the normalized
            // one and only then adds it as a task.
            this.game.set(game);
            // Kept so that release can dispose it if the dialog goes away before normalization
            // finishes.
            disposable = DownloadEngine.normalize(Observable.just(game)).compose(RxTransformers.applySchedulers())
                    .subscribe(new Consumer<DlApk>() {
                        @Override
                        public void accept(DlApk game) throws Exception {
                            BindPackageViewModel.this.game.set(game);
                            BindPackageViewModel.this.addTask(BindPackageViewModel.this.game.get());
                        }
                    });
        }
    }

    /**
     * Opens the detail screen through the listener, and expects setListener to have been called.
     */
    public void ensureSession() {
        listener.openDetail();
    }

    public void bindPackage() {
        listener.bindPackage();
    }

    public void close() {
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
        void openDetail();

        void bindPackage();

        void close();
    }
}
