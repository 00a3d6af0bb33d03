/*
 * Holds the view callback given by AppManageFragment. initData loads nothing, and the view
 * interface declares no methods.
 */
package com.galtavex.box.module.common.appmanage;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

public final class AppManageViewModel extends BaseViewModel {
	private AppManageView view;

	@Override
	public final void initData(Bundle savedInstanceState) {

	}

	public final void setView(AppManageView view) {
		this.view = view;
	}

	interface AppManageView {

	}
}
