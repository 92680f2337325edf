/*
 * Supplies a SharedPrefsHelper by resolving SharedPreferences and passing them to
 * AppModule.provideSharedPrefsHelper, then null-checking the result. The helper is the input type
 * of the headers-interceptor and token-refresh-interceptor factories, so those interceptors are
 * built on whatever this path returns.
 */
package app.di.providers;

import android.content.SharedPreferences;

import com.quabevel.android.util.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPrefsHelperProvider implements Factory<SharedPrefsHelper> {
  public final AppModule module;

  /**
   * Resolved on each get() rather than held, so every helper is built from the preferences the
   * provider returns at that moment.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public SharedPrefsHelperProvider(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPrefsHelper get() {
    return provideInstance(module, preferencesProvider);
  }

  public static SharedPrefsHelperProvider create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPrefsHelperProvider(module, preferencesProvider);
  }

  public static SharedPrefsHelper provideInstance(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return proxyProvideSharedPrefsHelper(module, preferencesProvider.get());
  }

  public static SharedPrefsHelper proxyProvideSharedPrefsHelper(AppModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSharedPrefsHelper(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
