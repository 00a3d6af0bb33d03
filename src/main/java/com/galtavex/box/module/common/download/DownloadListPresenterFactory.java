/*
 * Creates DownloadListPresenter instances; one shared factory is created lazily in SingletonHolder
 * on the first getInstance call, while every get() returns a new presenter.
 */
package com.galtavex.box.module.common.download;

import dagger.internal.Factory;

public final class DownloadListPresenterFactory implements Factory<DownloadListPresenter> {
	private static final class SingletonHolder {
		private static final DownloadListPresenterFactory INSTANCE = new DownloadListPresenterFactory();
	}

	public static DownloadListPresenterFactory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	@Override
	public DownloadListPresenter get() {
		return new DownloadListPresenter();
	}
}
