/*
 * Builds the OkHttpClient returned by NetworkModule.provideCheckoutClient. It follows the same
 * path as the direct-client factory but calls a different module method: get() passes the stored
 * providers to provideInstance, which resolves a Context and two Interceptors and hands them to
 * the proxy, where the module's result is null-checked. Nothing is cached, so each get() asks the
 * module for a client again.
 */
package app.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class SecondOkHttpClientProvider implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Interceptor> interceptorProvider;

  /**
   * Passed to the module as prefsInterceptor, the second of the two interceptors; the
   * constructor's argument order alone decides which interceptor fills which parameter.
   */
  public final Provider<Interceptor> secondInterceptorProvider;

  public SecondOkHttpClientProvider(NetworkModule module, Provider<Context> contextProvider,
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

  public static SecondOkHttpClientProvider create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    return new SecondOkHttpClientProvider(module, contextProvider, interceptorProvider, secondInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    // The Context is resolved before either interceptor because Java evaluates arguments left to
    // right.
    return proxyProvideSecondOkHttpClient(module, contextProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideSecondOkHttpClient(NetworkModule instance, Context ctx,
      Interceptor headerInterceptor, Interceptor prefsInterceptor) {
    return Preconditions.checkNotNull(instance.provideCheckoutClient(ctx, headerInterceptor, prefsInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
