/*
 * Holds the settings screen's state as observable fields for data binding, filled from UserSession
 * and from a storage size worked out asynchronously. On request it asks the server for an update
 * and reports the outcome either through the registered UpdateView or with a toast. setView must
 * be called before openAccount or before an update check finds a new version, because both go
 * through the stored view.
 */
package com.galtavex.box.module.mine.settings;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Update;
import com.galtavex.box.data.model.UpdateInfo;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class UpdateViewModel extends BaseViewModel {

    public ObservableField<String> versionText = new ObservableField<>();

    /**
     * Starts true, but initData overwrites it with the wifi-download setting.
     */
    public ObservableBoolean autoCheckEnabled = new ObservableBoolean(true);

    public ObservableBoolean autoDownloadEnabled = new ObservableBoolean(true);

    public ObservableBoolean debugMode = new ObservableBoolean();

    public ObservableBoolean pushEnabled = new ObservableBoolean();

    private UpdateView view;

    public final void setView(UpdateView view) {
        this.view = view;
    }

    @Override
    public final void initData(Bundle arguments) {
        // debugMode mirrors whether a session exists, while pushEnabled mirrors the login state.
        debugMode.set(UserSession.hasSession());

        pushEnabled.set(UserSession.isLoggedIn());

        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                // Adds up the sizes of the getDir(5) directory and, only when the SD card is
                // mounted, the getDir(3) directory, then formats the total as text.
                long localSize = 0;
                if (FileUtils.isSdCardMounted()) {
                    localSize += FileUtils.getSize(FileUtils.getDir(3, null, false));
                }
                localSize += FileUtils.getSize(FileUtils.getDir(5, null, false));
                String s = FileUtils.formatSize(localSize);
                emitter.onSuccess(s);
            }
        }).compose(RxTransformers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String size) throws Exception {
                // versionText ends up holding the formatted storage size, not a version string.
                versionText.set(size);
            }
        });

        autoCheckEnabled.set(UserSession.isWifiDownload());
        autoDownloadEnabled.set(UserSession.isAutoInstall());
    }

    public final void openAccount() {
        view.openAccountPage();
    }

    public final void checkUpdate2() {
        createApi(MainApi.class).checkUpdate()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<Update>(showLoading()) {
                    @Override
                    public void onNext(Update update) {
                        // Only an update value of exactly 1 opens the update screen, and any other
                        // value shows the already-latest toast.
                        if (update.getUpdate().longValue() == 1L) {
                            view.showUpdate(update.getUpdateInfo());
                            return;
                        }
                        ToastUtils.show4("当前已是最新版本");
                    }
                });
    }

    interface UpdateView {

        void showUpdate(UpdateInfo updateInfo);

        void openAccountPage();
    }
}
