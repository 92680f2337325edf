/*
 * Supplies the Interceptor produced by NetworkModule.provideTokenRefreshInterceptor, which takes a
 * SharedPrefsHelper, a Retrofit and a Gson. get() resolves the three providers in that order,
 * passes the values to the module and rejects a null result with a NullPointerException. Because a
 * Retrofit is one of the inputs, asking for this interceptor also builds whatever the bound
 * Retrofit provider depends on.
 */
package app.di.providers;

import com.google.gson.Gson;
import com.quabevel.android.util.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

import retrofit2.Retrofit;

public final class RetrofitInterceptorProvider implements Factory<Interceptor> {
  public final NetworkModule module;

  public final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  /**
   * Resolved on every get(), not at construction, so building this factory does not build a
   * Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitInterceptorProvider(NetworkModule module,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider, Provider<Retrofit> retrofitProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, sharedPrefsHelperProvider, retrofitProvider, gsonProvider);
  }

  public static RetrofitInterceptorProvider create(NetworkModule module,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider, Provider<Retrofit> retrofitProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitInterceptorProvider(module, sharedPrefsHelperProvider, retrofitProvider, gsonProvider);
  }

  public static Interceptor provideInstance(NetworkModule module,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider, Provider<Retrofit> retrofitProvider,
      Provider<Gson> gsonProvider) {
    // Left-to-right argument evaluation fixes the order: helper, then Retrofit, then Gson.
    return proxyProvideRetrofitInterceptor(module, sharedPrefsHelperProvider.get(), retrofitProvider.get(), gsonProvider.get());
  }

  public static Interceptor proxyProvideRetrofitInterceptor(NetworkModule instance,
      SharedPrefsHelper sharedPrefsHelper, Retrofit retrofit, Gson gson) {
    return Preconditions.checkNotNull(instance.provideTokenRefreshInterceptor(sharedPrefsHelper, retrofit, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
