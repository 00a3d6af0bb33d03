package com.galtavex.box.module.pay.webpay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.pay.OrderStatus;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.databinding.WebPayBinding;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.base.arch.BaseMvvmActivity;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.config.AppConfig;
import com.peldevia.module.base.dialog.ProgressDialog2;
import com.peldevia.module.base.rx.observer.DataObserver;

import java.io.Serializable;
import java.net.URISyntaxException;

public class WebPayActivity extends BaseMvvmActivity<WebPayBinding, WebPayViewModel>
    implements WebPayViewModel.WebPayCallback {

  private ProgressDialog2 loadingDialog;

  /**
   * Set once payment is handed to an external app or the page reports success; it suppresses the
   * loading dialog and lets startCountdown begin polling.
   */
  boolean goPay;

  /**
   * Both extras are required, because setupViews fails with code 2 if either is empty; the result
   * returns to the fragment under request code 1000.
   */
  public static void start(Fragment fragment, String payParams, String orderNo) {
    Intent i = new Intent(fragment.getContext(), WebPayActivity.class);
    i.putExtra("key_yj_pay_params", payParams);
    i.putExtra("key_order_no", orderNo);
    fragment.startActivityForResult(i, 1000);
  }

  private String orderNo;
  private String payParams;
  int retryCount;

  @Override public final void setupViews() {
    viewModel.setListener(this);
    binding.progress.setMax(3);
    loadingDialog = new ProgressDialog2(this);
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setMessage("支付加载中...");

    payParams = getIntent().getStringExtra("key_yj_pay_params");
    orderNo = getIntent().getStringExtra("key_order_no");
    // Without both values there is no page to load and no order to query, so the activity finishes
    // at once with failure code 2.
    if (TextUtils.isEmpty(payParams) || TextUtils.isEmpty(orderNo)) {
      callBackPayFail(2, "参数错误");
      return;
    }

    // Remote WebView debugging exists from KitKat onward and is turned on only in debug builds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && AppConfig.isDebug()) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    binding.webView.requestFocus();
    WebSettings webSettings = binding.webView.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setDomStorageEnabled(true);

    webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
    webSettings.setAppCachePath(binding.webView.getContext().getCacheDir().getAbsolutePath());
    webSettings.setAllowFileAccess(true);
    webSettings.setAppCacheEnabled(true);
    binding.webView.setWebChromeClient(new WebChromeClient());

    binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    // Page script calls kwapi.onPaySuccess() or kwapi.onPayFail(code, message) on a background
    // thread, so PayInterface only posts messages to handler.
    binding.webView.addJavascriptInterface(new PayInterface(handler), "kwapi");
    binding.webView.setWebViewClient(new WebViewClient() {

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("WebPayActivity", "onPageStarted: " + url);
        showLoading(true);
      }

      @Override public void onPageFinished(WebView view, String url) {
        Logger.debug("WebPayActivity", "Webpay onPageFinished url=" + url);
        super.onPageFinished(view, url);
        showLoading(false);
      }

      @Override public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        Logger.debug("WebPayActivity",
            "Webpay onReceivedError errorCode=" + errorCode + description + failingUrl);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("WebPayActivity", "Webpay shouldOverrideUrlLoading url= " + url);
        // A payment-app URL is launched as an external activity instead of being loaded, the
        // WebView is hidden, and polling is armed; pending handler work is cleared first so an
        // earlier delayed countdown or query does not run alongside the new one.
        if (url.startsWith("alipays://")) {
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            Log.d("WebPayActivity", "onGoPay: ");
            goPay = true;
            retryCount = 0;
            paused = false;
            countdownCancelled = false;
            handler.removeCallbacksAndMessages(null);
            binding.webView.setVisibility(View.GONE);
            dismissLoading();
            // If the payment app came to the front within one second, onPause has set paused and
            // the countdown waits for onResume; otherwise polling starts here.
            handler.postDelayed(new Runnable() {
              @Override public void run() {
                if (!paused) {
                  startCountdown();
                }
              }
            }, 1000);
          } catch (Throwable e) {
            e.printStackTrace();
          }
          return true;
        }else if (url.toString().startsWith("weixin://")) {
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            Log.d("WebPayActivity", "onGoPay: ");
            goPay = true;
            retryCount = 0;
            paused = false;
            countdownCancelled = false;
            handler.removeCallbacksAndMessages(null);
            binding.webView.setVisibility(View.GONE);
            dismissLoading();
            handler.postDelayed(new Runnable() {
              @Override public void run() {
                if (!paused) {
                  startCountdown();
                }
              }
            }, 1000);
          } catch (Throwable e) {
            Logger.debug("WebPayActivity","Webpay shouldOverrideUrlLoading Throwable: "+e.getMessage());
            Toast.makeText(view.getContext(),"启动失败，需要安装微信",Toast.LENGTH_SHORT).show();
          }
          return true;
        } else if (url.startsWith("intent:")) {
          try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
          } catch (URISyntaxException | ActivityNotFoundException e) {
            e.printStackTrace();
          }
          return true;
        }
        return false;
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger.debug("WebPayActivity", "Webpay shouldInterceptRequest request=" + url);
        return super.shouldInterceptRequest(view, url);
      }
    });
    binding.webView.loadUrl(payParams);
  }

  boolean countdownCancelled;
  boolean paused;
  boolean querying;

  @Override protected void onPause() {
    super.onPause();
    // A pause caused by finishing is ignored; any other pause, such as the payment app coming to
    // the front, makes the delayed countdown defer to onResume.
    if (!isFinishing()) {
      paused = true;
    }
  }

  final void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  private void showLoading(boolean isShow) {
    Log.d("WebPayActivity", "showLoading() called with: isShow = [" + isShow + "]"+" mGoPay "+goPay);
    // After hand-off the page is hidden, so page loads no longer show or dismiss the dialog.
    if (goPay) {
      return;
    }
    if (isShow) {
      if (loadingDialog != null) {
        loadingDialog.setMessage("正在请求数据");
        loadingDialog.show();
      }
    } else {
      dismissLoading();
    }
  }

  /**
   * Starts the polling chain at most once. It is called from onResume, the delayed hand-off
   * runnable and the success message, and querying stays set, so later calls only dismiss the
   * dialog. Before goPay is set, as on the first onResume, it does nothing more than that.
   */
  final void startCountdown() {
    if (countdownCancelled) {
      Logger.debug("WebPayActivity", "startCountdown: cancel");
      return;
    }
    showLoading(false);
    if (goPay && !querying) {
      querying = true;
      binding.container.setVisibility(View.VISIBLE);
      queryOrderStatus();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    startCountdown();
  }

  @Override public void onBackPressed() {
    // Back is the only path that uses code 1; every other failure uses code 2.
    callBackPayFail(1, "用户取消");
  }

  private void finishWithSuccess() {
    setResult(RESULT_OK);
    finish();
  }

  private void callBackPayFail(int code, String msg) {
    Log.d("WebPayActivity", "callBackPayFail() called with: code = ["
        + code
        + "], msg = ["
        + msg
        + "]");
    Intent intent = new Intent();
    intent.putExtra("key_pay_result_code", code);
    intent.putExtra("key_pay_result_message", msg);
    setResult(RESULT_CANCELED, intent);
    finish();
  }

  private static MainApi getMainApi() {
    return ((BaseApplication) AppContext.app).createComponent().createService(MainApi.class);
  }

  /**
   * Queries the order once: Create schedules another query, Paid finishes with success, and any
   * other status fails with code 2. A pending first query sets retryCount to 1 and the progress
   * bar to 1 of 3; the fourth pending or failed query, reached with retryCount 3, fails, so
   * polling lasts about 9 seconds plus request time.
   */
  private void queryOrderStatus() {
    getMainApi().orderQuery(orderNo)
        .compose(viewModel.getLifecycleTransformer())
        .compose(WebPayViewModel.ioMainTransformer())
        .subscribe(new DataObserver<OrderStatus>() {
          @Override public void onNext(OrderStatus orderStatus) {
            if (orderStatus.getPayStatus().equals("Create")) {
              // 待支付
              retry();
            } else if (orderStatus.getPayStatus().equals("Paid")) {
              // 已支付
              finishWithSuccess();
            } else if (orderStatus.getPayStatus().equals("Fail")
                || orderStatus.getPayStatus().equals("Timeout")) {
              // 支付失败
              callBackPayFail(2, DimenUtils.getString(R.string.cc));
            } else {
              // 支付失败
              callBackPayFail(2, DimenUtils.getString(R.string.cc));
            }
          }

          private void retry() {
            if (retryCount < 3) {
              retryCount++;
              binding.progress.setProgress(retryCount);
              handler.postDelayed(new Runnable() {
                @Override public void run() {
                  queryOrderStatus();
                }
              }, 3000);
            } else {
              callBackPayFail(2, DimenUtils.getString(R.string.c_));
            }
          }

          // A request error counts as one retry, the same as a pending status.
          @Override public void onError(Throwable e) {
            super.onError(e);
            retry();
          }
        });
  }

  /**
   * What 1 is the page's success signal, which still waits for server confirmation through polling
   * rather than finishing directly; what 2 fails with the page's message, or a default text when
   * it is null. The delayed runnables also run on this handler, so removeCallbacksAndMessages
   * clears both.
   */
  public Handler handler = new Handler() {
    @Override public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          goPay = true;
          startCountdown();
          break;
        case 2:
          String errorReport;
          if (msg.obj != null) {
            errorReport = String.valueOf(msg.obj);
          } else {
            errorReport = "支付失败";
          }
          callBackPayFail(2, errorReport);
          break;
      }
    }
  };

  @Override protected void onDestroy() {
    super.onDestroy();
    // Drops pending polls and countdowns so none run after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
    if (binding.webView != null) {
      binding.webView.removeAllViews();
      binding.webView.destroy();
    }
  }

  /**
   * The submit button finishes with success directly, without querying the order.
   */
  @Override public final void onSubmit() {
    finishWithSuccess();
  }

  @Override public final void onCancel() {
    callBackPayFail(2, "用户取消");
  }

  /**
   * Each method only posts a message whose what code matches a case in handler; errorCode is not
   * forwarded.
   */
  public static class PayInterface implements Serializable {

    private Handler mHandle;

    public PayInterface(Handler handle) {
      mHandle = handle;
    }

    @JavascriptInterface public void onPaySuccess() {
      Message.obtain(mHandle, 1).sendToTarget();
    }

    @JavascriptInterface public void onPayFail(String errorCode, String massage) {
      Message.obtain(mHandle, 2, massage).sendToTarget();
    }
  }

  // data binding variable id
  @Override public final int getVariableId() {
    return BR.viewModel;
  }

  @Override public final int getLayoutId() {
    return R.layout.aa;
  }
}
