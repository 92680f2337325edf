/*
 * Builds the Retrofit returned by NetworkModule.provideDirectRetrofit from an OkHttpClient and a
 * Gson. get() resolves the client first and the Gson second, passes both to the module and
 * null-checks the result; nothing is kept between calls.
 */
package app.di.providers;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  public final NetworkModule module;

  /**
   * The module receives whichever OkHttpClient this provider resolves to; this factory does not
   * itself choose between the direct and checkout clients.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitProvider(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static RetrofitProvider create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitProvider(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null from provideDirectRetrofit surfaces as a NullPointerException from get().
    return Preconditions.checkNotNull(instance.provideDirectRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
