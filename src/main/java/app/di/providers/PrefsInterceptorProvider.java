/*
 * Supplies the Interceptor that NetworkModule.provideHeadersInterceptor builds around a
 * SharedPrefsHelper. get() resolves the helper from its provider, hands it to the module method
 * and then null-checks the result. Each get() repeats both steps, so whether the helper or the
 * interceptor is shared depends on how the providers and the module are scoped.
 */
package app.di.providers;

import com.quabevel.android.util.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class PrefsInterceptorProvider implements Factory<Interceptor> {
  public final NetworkModule module;

  public final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public PrefsInterceptorProvider(NetworkModule module,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.module = module;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, sharedPrefsHelperProvider);
  }

  public static PrefsInterceptorProvider create(NetworkModule module,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new PrefsInterceptorProvider(module, sharedPrefsHelperProvider);
  }

  public static Interceptor provideInstance(NetworkModule module,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    // The helper provider is queried only here, when an interceptor is requested, not when the
    // factory is built.
    return proxyProvidePrefsInterceptor(module, sharedPrefsHelperProvider.get());
  }

  public static Interceptor proxyProvidePrefsInterceptor(NetworkModule instance,
      SharedPrefsHelper sharedPrefsHelper) {
    return Preconditions.checkNotNull(instance.provideHeadersInterceptor(sharedPrefsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
