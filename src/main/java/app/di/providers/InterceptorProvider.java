/*
 * Supplies an OkHttp Interceptor from NetworkModule.provideAuthInterceptor, which takes no inputs,
 * so get() needs only the module; each call goes to the module again, and a null result fails with
 * a NullPointerException carrying the message below.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class InterceptorProvider implements Factory<Interceptor> {
  public final NetworkModule module;

  public InterceptorProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static InterceptorProvider create(NetworkModule module) {
    return new InterceptorProvider(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    return proxyProvideInterceptor(module);
  }

  public static Interceptor proxyProvideInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
