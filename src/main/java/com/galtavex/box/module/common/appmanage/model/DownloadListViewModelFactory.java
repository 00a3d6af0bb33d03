/*
 * Dagger factory that returns a new DownloadListViewModel on each get call; the factory itself is
 * a lazily created singleton held by the nested holder class.
 */
package com.galtavex.box.module.common.appmanage.model;

import dagger.internal.Factory;

public final class DownloadListViewModelFactory implements Factory<DownloadListViewModel> {

    @Override
    public final DownloadListViewModel get() {
        return new DownloadListViewModel();
    }

    public static DownloadListViewModelFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final DownloadListViewModelFactory INSTANCE = new DownloadListViewModelFactory();
    }
}
