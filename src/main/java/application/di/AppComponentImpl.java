/*
 * Builds the application's object graph by hand in the constructor. Each Provider is created after
 * the providers it is handed, so the order of statements there is the order of dependencies.
 * DoubleCheck wraps the providers whose value is made once and then reused; the others call their
 * factory on every get(). One headers map is shared by the preferences helper, the header
 * interceptor, the network client, the app lifecycle and ScreenInjector, so a header written
 * through one is seen by all. inject() then gives the application its activity injector, lifecycle
 * callbacks and lifecycle manager.
 */
package application.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import application.UChatApplication;
import application.di.module.ActivityTrackerFactory;
import application.di.module.AppModule;
import application.di.module.ApplicationFactory;
import application.di.module.GsonFactory;
import application.di.module.HelperFactory;
import application.di.module.LifecycleFactory;
import application.di.module.PrefsHelperFactory;

import com.google.gson.Gson;
import com.galtavex.box.data.net.HeaderInterceptorFactory;
import com.galtavex.box.data.net.MainRetrofitClientFactory;
import com.galtavex.box.utils.CommonParams;
import com.peldevia.common.base.BaseApplicationInjector;
import com.peldevia.common.inte.CommonComponent;
import com.peldevia.common.inte.lifecycle.ActivityLifecycleHandler;
import com.peldevia.common.inte.lifecycle.AppLifecycleManager;
import com.peldevia.common.inte.lifecycle.ConfigModule;
import com.peldevia.common.inte.lifecycle.rx.RxLifecycleCallbacks;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.ForegroundDetector;
import com.peldevia.module.base.data.net.NetConfig;
import com.peldevia.module.base.data.net.interceptor.BaseHeaderInterceptor;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application's component: wires the factories of application.di.module and box.data.net
 * into one object graph. The headers map, the preferences, the network client, the lifecycle
 * module and the activity tracker are single instances for the life of the application.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * The one module instance handed to every factory that takes a module.
   */
  private final AppModule appModule = new AppModule();

  private final Provider<Context> contextProvider;
  private final Provider<UChatApplication> applicationProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Map<String, String>> headersProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<CommonParams> prefsHelperProvider;
  private final Provider<ForegroundDetector> helperProvider;
  private final Provider<ActivityTracker> activityTrackerProvider;
  private final Provider<BaseHeaderInterceptor> headerInterceptorProvider;
  private final Provider<NetConfig> netConfigProvider;
  private final Provider<AppLifecycle> appLifecycleProvider;
  private final Provider<ConfigModule> configModuleProvider;

  private final CommonComponent commonComponent;
  private final ScreenInjector screenInjector;

  @SuppressWarnings("unchecked")
  private AppComponentImpl(Application application) {
    // Code without a Context of its own reads the application from AppContext.
    AppContext.context = AppContext.app = AppContext.appContext = AppContext.application =
        AppContext.instance = AppContext.INSTANCE = application;
    contextProvider = InstanceFactory.create((Context) application);
    applicationProvider = new ApplicationFactory(appModule, contextProvider);
    gsonProvider = new GsonFactory(appModule);
    // The first get() creates the HashMap and every later get() returns that same map, which is
    // what lets header writers and readers across the graph share state.
    headersProvider = DoubleCheck.provider(new Provider<Map<String, String>>() {
      @Override
      public Map<String, String> get() {
        return new HashMap<>();
      }
    });
    // The same file UserSession keeps its values in.
    preferencesProvider = DoubleCheck.provider(new Provider<SharedPreferences>() {
      @Override
      public SharedPreferences get() {
        // Goes through applicationProvider, so it needs the application Context set above;
        // DoubleCheck makes getSharedPreferences run on the first get() only.
        return applicationProvider.get().getSharedPreferences("", Context.MODE_PRIVATE);
      }
    });
    prefsHelperProvider = DoubleCheck.provider(
        new PrefsHelperFactory(appModule, preferencesProvider, headersProvider));
    helperProvider = new HelperFactory(appModule);
    activityTrackerProvider = DoubleCheck.provider(
        new ActivityTrackerFactory(appModule, helperProvider));
    // Not wrapped in DoubleCheck, so each get() calls the factory again; the double cast only
    // changes the static type handed to the network client factory.
    headerInterceptorProvider = (Provider<BaseHeaderInterceptor>) (Provider<?>)
        new HeaderInterceptorFactory(headersProvider);
    // Built once, on the first get(), from the headers map, Gson and the interceptor provider.
    netConfigProvider = (Provider<NetConfig>) (Provider<?>) DoubleCheck.provider(
        new MainRetrofitClientFactory(headersProvider, gsonProvider, headerInterceptorProvider));
    // Pulls in the network config, headers, preferences helper, foreground helper and activity
    // tracker. This constructor itself calls no get(), so none of these is built while the
    // component is being made.
    appLifecycleProvider = DoubleCheck.provider(new AppLifecycleFactory(netConfigProvider,
        headersProvider, prefsHelperProvider, helperProvider, activityTrackerProvider));
    configModuleProvider = DoubleCheck.provider(
        new LifecycleFactory(appModule, appLifecycleProvider));

    // Keeps only the provider, so the config module and its Retrofit are built when the first
    // service is created or when inject() runs, whichever is first.
    commonComponent = new CommonComponentImpl(configModuleProvider);
    // Gets the same preferences and headers providers, so screens see the single instances built
    // here.
    screenInjector = new ScreenInjector(commonComponent, preferencesProvider, headersProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CommonComponent getCommonComponent() {
    return commonComponent;
  }

  /**
   * Must run from setupComponent: BaseApplication reads the lifecycle manager right after it, and
   * registers the two callbacks in onCreate.
   */
  @Override
  public void inject(UChatApplication application) {
    // One dispatching injector, retyped for Activity; screenInjector returns this same object for
    // fragments too.
    BaseApplicationInjector.setActivityInjector(application,
        screenInjector.<Activity>dispatchingInjector());
    BaseApplicationInjector.setLifecycleCallbacks(application, new ActivityLifecycleHandler());
    BaseApplicationInjector.setAppLifecycleCallbacks(application, new RxLifecycleCallbacks());
    // If nothing has asked before, this get() builds the whole chain: the lifecycle module, the
    // app lifecycle and the network config.
    BaseApplicationInjector.setLifecycleManager(application,
        new AppLifecycleManager(Collections.singletonList(configModuleProvider.get())));
  }

  /**
   * Injects activities and the fragments they show.
   */
  public DispatchingAndroidInjector<Activity> activityInjector() {
    return screenInjector.dispatchingInjector();
  }

  /**
   * Same object as activityInjector(); only the type argument differs.
   */
  public DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return screenInjector.dispatchingInjector();
  }

  public static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null, so the builder never holds a null
      // application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(application);
    }
  }

  /**
   * The shared service source: every service is made from the lifecycle module's Retrofit.
   */
  private static final class CommonComponentImpl implements CommonComponent {
    private final Provider<ConfigModule> configModuleProvider;

    CommonComponentImpl(Provider<ConfigModule> configModuleProvider) {
      this.configModuleProvider = configModuleProvider;
    }

    @Override
    public <T> T createService(Class<T> serviceClass) {
      // Each call gets the one cached config module and asks its Retrofit for a new implementation
      // of the interface.
      return configModuleProvider.get().getRetrofit().create(serviceClass);
    }
  }
}
