package application.di;

import com.galtavex.box.utils.CommonParams;
import com.peldevia.common.util.ForegroundDetector;
import com.peldevia.module.base.data.net.NetConfig;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AppLifecycleFactory implements Factory<AppLifecycle> {

  private final Provider<NetConfig> netConfigProvider;
  private final Provider<Map<String, String>> headersProvider;
  private final Provider<CommonParams> prefsHelperProvider;
  private final Provider<ForegroundDetector> commonHelperProvider;
  private final Provider<ActivityTracker> activityTrackerProvider;

  public AppLifecycleFactory(Provider<NetConfig> netConfigProvider,
      Provider<Map<String, String>> headersProvider,
      Provider<CommonParams> prefsHelperProvider,
      Provider<ForegroundDetector> commonHelperProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.netConfigProvider = netConfigProvider;
    this.headersProvider = headersProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.commonHelperProvider = commonHelperProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public final AppLifecycle get() {
    return new AppLifecycle(netConfigProvider.get(),
        headersProvider.get(),
        prefsHelperProvider.get(),
        commonHelperProvider.get(),
        activityTrackerProvider.get());
  }
}
