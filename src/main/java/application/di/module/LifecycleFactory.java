package application.di.module;

import application.di.AppLifecycle;

import com.peldevia.common.inte.lifecycle.ConfigModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleFactory implements Factory<ConfigModule> {

  private final AppModule module;

  private final Provider<AppLifecycle> lifecycleProvider;

  public LifecycleFactory(AppModule module,
      Provider<AppLifecycle> lifecycleProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public final ConfigModule get() {
    return Preconditions.checkNotNull(lifecycleProvider.get(), "Cannot return null from a non-@Nullable @Provides "
        + "method");
  }
}
