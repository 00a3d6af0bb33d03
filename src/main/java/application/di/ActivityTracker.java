package application.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Update;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.focusupdate.FocusUpdateActivity;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.download.DownloadEngine;
import com.galtavex.box.module.download.HijackEvent;
import com.galtavex.box.module.integral.dialog.ConfirmDialog;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.utils.PackageUtils;
import com.galtavex.box.utils.TagRegistry;
import com.random.splash.SplashActivity;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.ForegroundDetector;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.exception.RetrofitException;
import com.peldevia.module.base.data.model.ResponseBean;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityTracker
    implements Application.ActivityLifecycleCallbacks {

  private String TAG = ActivityTracker.class.getName();
  ForegroundDetector helper;
  Activity currentActivity;

  public ActivityTracker(ForegroundDetector helper) {
    this.helper = helper;
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGlobalException(RetrofitException exception) {
    if (exception.getKind() == RetrofitException.Kind.SERVER && currentActivity != null) {
      ResponseBean bean = exception.getResponseBean();
      if (bean == null)
        return;

      // 1101: the server demands a forced update
      if (bean.status == 1101
          && !TagRegistry.getInstance().hasTag(FocusUpdateActivity.class
          .getName())) {
        try {
          if (currentActivity.getClass().getSimpleName()
              .contains("SplashActivity"))
            currentActivity.finish();
          Update update = exception.getErrorBodyAs(Update.class);
          FocusUpdateActivity.start(currentActivity, update.getUpdateInfo());
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else if (bean.status == 1202 && !TagRegistry
          .getInstance().hasTag(PhoneLoginFragment.class.getName())) {
        TagRegistry.getInstance().addTag(PhoneLoginFragment.class.getName());
        if (currentActivity.getClass().getSimpleName()
            .contains("SplashActivity"))
          currentActivity.finish();
        MainActivity.launchMain(currentActivity);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHijackEvent(HijackEvent event) {
    if (currentActivity != null)
      showRewardDialog(currentActivity, event.info);
  }

  private void showRewardDialog(Activity activity, DownloadEngine.HijackInfo info) {
    if (info == null || info.localApp == null) {
      return;
    }
    String rewardText = "";
    if (!TextUtils.isEmpty(info.localApp.getAppName()))
      rewardText += info.localApp.getAppName() + "";

    String message = rewardText + AppContext.context.getString(R.string.c7);

    new ConfirmDialog.Builder(message, "", "", "",
        new ConfirmDialog.Listener() {
          @Override
          public final void onConfirm() {
            info.dismissed = true;
            if (info.localApp != null) {
              PackageUtils.uninstallApp(activity, info.localApp.getPackageName());
            }
          }

          @Override
          public final void onCancel() {
            DownloadEngine.getInstance().clearHijackInfo();
          }
        }).build(activity).show();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    this.currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
    if (!activity.getClass().getSimpleName()
        .equals(SplashActivity.class.getSimpleName())) {
      DownloadEngine.HijackInfo info = DownloadEngine.getInstance()
          .getHijackInfo();

      if (info != null && info.localApp != null) {
        if (info.dismissed) {
          if (PackageUtils.isInstalled(info.localApp.getPackageName())) {
            DownloadEngine.getInstance().clearHijackInfo();
          } else {
            DownloadActionHandler.of(activity).onSilentAction(info.task);
            DownloadEngine.getInstance().clearHijackInfo();
          }
        } else {
          showRewardDialog(currentActivity, info);
        }
      }
    }

    if (Logger.isEnabled()) {
      Logger.logWithTag(TAG, "onActivityResumed() called with: activity = [" + activity + "]");
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (activity == currentActivity) {
      currentActivity = null;
    }
  }

}
