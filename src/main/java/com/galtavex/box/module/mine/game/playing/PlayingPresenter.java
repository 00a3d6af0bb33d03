/*
 * Supplies the playing list from local download records, not from the network. It queries every
 * download, takes the list out of the DlCount result and keeps only the entries that report
 * installed. No paging argument is used, so each load gives the full filtered list.
 */
package com.galtavex.box.module.mine.game.playing;

import android.os.Bundle;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DownloadEngine;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class PlayingPresenter extends DownloadAwareListFragment<DlApk> {
    private PlayingView view;

    @Override
    public void initData(Bundle savedState) {
        super.initData(savedState);
    }

    @Override
    public Observable<List<DlApk>> createSource() {
        return DownloadEngine.queryAllDownload()
                .map(DlCount::getList)
                .map(list -> {
                    // The filter builds a new list that keeps the original order. For example,
                    // records A (installed), B (not installed) and C (installed) give [A, C]. A
                    // source with no installed entries gives an empty list.
                    List<DlApk> installed = new ArrayList<>();
                    for (DlApk download : list) {
                        if (download.isInstalled()) {
                            installed.add(download);
                        }
                    }
                    return installed;
                });
    }

    public void setView(PlayingView view) {
        this.view = view;
    }

    interface PlayingView {
    }
}
