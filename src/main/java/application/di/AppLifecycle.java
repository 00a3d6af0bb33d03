package application.di;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.galtavex.box.data.download.db.DownloadDao;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.data.net.GsonProvider;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.module.download.CompletedDownloadTracker;
import com.galtavex.box.module.download.DownloadEngine;
import com.galtavex.box.utils.ChannelUtils;
import com.galtavex.box.utils.CommonParams;
import com.galtavex.box.utils.GlideRegistrar;
import com.peldevia.common.base.AppConfig;
import com.peldevia.common.base.init.AppCreateCallback;
import com.peldevia.common.cache.CacheManager;
import com.peldevia.common.inte.lifecycle.ConfigModule;
import com.peldevia.common.util.ForegroundDetector;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.config.BaseConfig;
import com.peldevia.module.base.data.net.ApiHosts;
import com.peldevia.module.base.data.net.HttpClientProvider;
import com.peldevia.module.base.data.net.NetConfig;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class AppLifecycle implements ConfigModule {
  private NetConfig netConfig;
  private Map<String, String> headers;
  private CommonParams prefsHelper;
  private ForegroundDetector commonHelper;
  private ActivityTracker activityTracker;
  public AppActivityCallbacks initializerList;

  static final String TAG = AppLifecycle.class.getSimpleName();

  public AppLifecycle(NetConfig netConfig,
                      Map<String, String> headers,
                      CommonParams prefsHelper,
                      ForegroundDetector commonHelper,
                      ActivityTracker activityTracker) {
    this.netConfig = netConfig;
    this.headers = headers;
    this.prefsHelper = prefsHelper;
    this.commonHelper = commonHelper;
    this.activityTracker = activityTracker;
    this.initializerList = new AppActivityCallbacks();
  }

  @Override
  public final Retrofit getRetrofit() {
    return netConfig.getRetrofit();
  }

  @Override
  public final void addInitializers(List<AppCreateCallback> list) {
    list.add(new Initializer());
  }

  @Override
  public final void addLifecycleCallbacks(List<Application.ActivityLifecycleCallbacks> list) {
    list.add(commonHelper);
    list.add(activityTracker);
    list.add(initializerList);
  }

  public final class Initializer implements AppCreateCallback {

    @Override
    public final void onAppCreate(Application application) {
      BaseConfig.initBase();
      BaseConfig.initNetwork();
      BaseConfig.setDebug(false);
      BaseConfig.setLogEnabled(true);
      BaseConfig.initHosts();
      BaseConfig.initRouter();
      BaseConfig.setToken("");
      AppConfig.getInstance().enableLoadMore();
      AppConfig.getInstance().enablePullRefresh();
      AppConfig.getInstance().enableAutoLoadMore();
      AppConfig.getInstance().enableEmptyView();
      AppConfig.getInstance().setNoMoreText("- 我是有底线的 -");
      Gson gson = GsonProvider.getInstance().getGson();
      CacheManager.getInstance().setGson(gson);
      Logger.init(BaseConfig.isLogEnabled(), "MB_LOG");
      Logger.log("mlog is init");

      AppLifecycle.this.prefsHelper.putCommonParams(application);

      // server status codes handled globally
      ApiHosts.globalErrorCodes.add(1101);
      ApiHosts.globalErrorCodes.add(1202);
      ApiHosts.globalErrorCodes.add(1200);
      ApiHosts.globalErrorCodes.add(1201);

      GlideRegistrar.registerGlideComponents(HttpClientProvider.getInstance().getClient(), application);

      InstallEngine installEngine = InstallEngine.getInstance();

      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
      intentFilter.addDataScheme("package");
      application.registerReceiver(installEngine.new PackageReceiver(), intentFilter);

      InstallEngine.getInstance().loadInstalledApks();

      CompletedDownloadTracker tracker = new CompletedDownloadTracker(application);
      com.galtavex.box.data.download.DownloadEngine.getInstance()
          .addListener(tracker);
      InstallEngine.getInstance()
          .addListener(DownloadEngine.getInstance()
              .setPendingInstalls(tracker));

      DownloadDao.init(application.getFilesDir()
          .getAbsolutePath());

      StatService.setAppKey("");
      StatService.setOn(application, 16);
      StatService.setDebugOn(BaseConfig.isDebug());
      StatService.setAppChannel(ChannelUtils.getChannel(application));
      StatService.start(application);

      RxJavaPlugins.setErrorHandler(new Consumer<Object>() {
        @Override
        public void accept(Object throwable) throws Exception {
          Logger.logWithTag(TAG, "global error handler");
        }
      });
      EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(OnUserChangeEvent event) {
      OnUserChangeEvent.CHANGE_TYPE type = event.getChangeType();
      if (type == OnUserChangeEvent.CHANGE_TYPE.login) {
        String token = null;
        if (event.getUserInfo() != null)
          token = event.getUserInfo()
              .getSession();
        if (token != null)
          headers.put("session", token);
      } else if (type == OnUserChangeEvent.CHANGE_TYPE.loignOut) {
        headers.remove("session");
      }
    }
  }
}
