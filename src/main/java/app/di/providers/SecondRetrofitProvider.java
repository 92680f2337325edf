/*
 * Builds the Retrofit returned by NetworkModule.provideCheckoutRetrofit from an OkHttpClient and a
 * Gson. It mirrors the direct Retrofit factory except for the module method it calls, so which
 * client the resulting Retrofit gets is set entirely by the okHttpClientProvider passed in.
 */
package app.di.providers;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SecondRetrofitProvider implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public SecondRetrofitProvider(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static SecondRetrofitProvider create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new SecondRetrofitProvider(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // The client is resolved before the Gson, and both are resolved again on each get(), so this
    // factory never reuses a Retrofit.
    return proxyProvideSecondRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static Retrofit proxyProvideSecondRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // A null from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNull(instance.provideCheckoutRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
