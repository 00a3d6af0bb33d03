package application.di.module;

import android.content.Context;

import application.UChatApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<UChatApplication> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ApplicationFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final UChatApplication get() {
    return Preconditions.checkNotNull((UChatApplication) contextProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
