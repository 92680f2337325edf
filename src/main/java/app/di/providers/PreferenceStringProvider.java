/*
 * Supplies a String that AppModule.getDeviceFraudCookie reads from the SharedPreferences given by
 * its provider. On each get() the preferences are resolved again and the module is called again,
 * so no earlier string is reused by this factory.
 */
package app.di.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStringProvider implements Factory<String> {
  public final AppModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferenceStringProvider(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, preferencesProvider);
  }

  public static PreferenceStringProvider create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceStringProvider(module, preferencesProvider);
  }

  public static String provideInstance(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return proxyProvidePreferenceString(module, preferencesProvider.get());
  }

  public static String proxyProvidePreferenceString(AppModule instance,
      SharedPreferences preferences) {
    // The module must return a non-null String; a null makes get() throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.getDeviceFraudCookie(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
