package application.di.module;

import com.peldevia.common.util.ForegroundDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<ForegroundDetector> {

  private final AppModule module;

  public HelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final ForegroundDetector get() {
    return Preconditions.checkNotNull(ForegroundDetector.getInstance(), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
