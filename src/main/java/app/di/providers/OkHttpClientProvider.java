/*
 * Builds the OkHttpClient returned by NetworkModule.provideDirectClient from a Context and two
 * Interceptors. get() passes the stored providers to provideInstance, which resolves each one and
 * hands the values to the proxy method, where the module is called and its result is null-checked.
 * Nothing is cached here.
 */
package app.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Interceptor> interceptorProvider;

  /**
   * Its value reaches the module as the prefsInterceptor argument, after the interceptorProvider
   * value; swapping the two providers in the constructor swaps which interceptor fills which
   * parameter.
   */
  public final Provider<Interceptor> secondInterceptorProvider;

  public OkHttpClientProvider(NetworkModule module, Provider<Context> contextProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> secondInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider, interceptorProvider, secondInterceptorProvider);
  }

  public static OkHttpClientProvider create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    return new OkHttpClientProvider(module, contextProvider, interceptorProvider, secondInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    // Java evaluates arguments left to right, so the context provider is queried first and the two
    // interceptor providers after it.
    return proxyProvideOkHttpClient(module, contextProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Context ctx,
      Interceptor headerInterceptor, Interceptor prefsInterceptor) {
    return Preconditions.checkNotNull(instance.provideDirectClient(ctx, headerInterceptor, prefsInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
