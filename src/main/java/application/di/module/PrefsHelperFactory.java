package application.di.module;

import android.content.SharedPreferences;

import com.galtavex.box.utils.CommonParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PrefsHelperFactory implements Factory<CommonParams> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Map<String, String>> headersProvider;

  public PrefsHelperFactory(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Map<String, String>> headersProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public final CommonParams get() {
    return Preconditions.checkNotNull(
        new CommonParams(preferencesProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
