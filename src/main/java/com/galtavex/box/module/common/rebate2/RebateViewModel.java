/*
 * Holds the rebate application form: the Rebate from the launch bundle, the signed-in user's name
 * and the text the user types. submit posts the rebate id and that text. On success it shows a
 * toast and calls back onApplySuccess.
 */
package com.galtavex.box.module.common.rebate2;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

public final class RebateViewModel extends BaseViewModel {
	public ObservableField<String> inputText;
	public ObservableField<Rebate> rebate;
	public ObservableField<String> accountName;

	private RebateView view;

	public RebateViewModel() {
		inputText = new ObservableField<>();
		rebate = new ObservableField<>();
		accountName = new ObservableField<>();
	}

	public final void setView(RebateView view) {
		this.view = view;
	}

	@Override
	protected final void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);
		rebate.set(savedInstanceState.getParcelable("intent_apply_rebate_rebate"));
	}

	@Override
	public final void initData(Bundle savedInstanceState) {
		// accountName stays null when no user is signed in.
		if (UserSession.getUser() != null) {
			accountName.set(UserSession.getUser().getName());
		}
	}

	public final void submit() {
		// Needs rebate to have been set by onInitialize, because rebate.get() is read directly.
		// inputText is passed as it stands, with no check here.
		createApi(MainApi.class).applyRebate2(MainApiPostJsonBuilder.applyRebate(rebate.get().getId(), inputText.get()))
				.compose(RxTransformers.<Object>ioMainTransformer())
				.compose(this.<Object>getLifecycleTransformer())
				.subscribe(new LifecycleDataObserver<Object>(showLoading()) {
					@Override
					public void onNext(Object o) {
						ToastUtils.show("申请成功，我们会尽快处理");
						view.onApplySuccess();
					}
				});
	}

	interface RebateView {
		void onApplySuccess();
	}
}
