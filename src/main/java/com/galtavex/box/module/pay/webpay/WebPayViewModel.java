/*
 * Holds the WebPayCallback set by the activity and forwards the submit and cancel clicks to it, so
 * setListener must run before either click.
 */
package com.galtavex.box.module.pay.webpay;

import android.os.Bundle;
import android.view.View;

import com.peldevia.common.base.arch.BaseViewModel;

public final class WebPayViewModel extends BaseViewModel {
  private WebPayCallback listener;

  public final void onClickSubmit(View view) {
    listener.onSubmit();
  }

  public final void onCancelClick() {
    listener.onCancel();
  }

  public final void setListener(WebPayCallback listener) {
    this.listener = listener;
  }

  @Override public final void initData(Bundle bundle) {}

  interface WebPayCallback {
    void onSubmit();

    void onCancel();
  }
}
