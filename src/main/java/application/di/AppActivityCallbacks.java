package application.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobstat.StatService;

/**
 * The app's own activity lifecycle callbacks: reports page visits to the analytics service, each
 * activity as one page from resume to pause.
 */
public final class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    StatService.onResume(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    StatService.onPause(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
