package application.di.module;

import com.google.gson.Gson;
import com.galtavex.box.data.net.GsonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {

  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Gson get() {
    return Preconditions.checkNotNull(GsonProvider.getInstance().getGson(), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
