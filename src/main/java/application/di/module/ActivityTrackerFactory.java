package application.di.module;

import application.di.ActivityTracker;

import com.peldevia.common.util.ForegroundDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {

  private final AppModule module;

  private final Provider<ForegroundDetector> helperProvider;

  public ActivityTrackerFactory(AppModule module,
      Provider<ForegroundDetector> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public final ActivityTracker get() {
    return Preconditions.checkNotNull(new ActivityTracker(helperProvider.get()), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
