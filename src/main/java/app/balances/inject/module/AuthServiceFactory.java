/*
 * Dagger factory that builds a BalancesRemoteDataSource by having a BalancesRepositoryModule wrap
 * a Retrofit instance. get() calls proxyProvide, which takes the Retrofit from its provider, then
 * provide, which calls the module and rejects a null result.
 */
package app.balances.inject.module;

import i.k.a.f.balances.data.BalancesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthServiceFactory implements Factory<BalancesRemoteDataSource> {
  public final BalancesRepositoryModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(BalancesRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalancesRemoteDataSource get() {
    return proxyProvide(module, retrofitProvider);
  }

  public static AuthServiceFactory create(BalancesRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthServiceFactory(module, retrofitProvider);
  }

  public static BalancesRemoteDataSource proxyProvide(BalancesRepositoryModule instance,
      Provider<Retrofit> retrofitProvider) {
    // The provider is asked on every call, so this class keeps no Retrofit or data source between
    // calls.
    return provide(instance, retrofitProvider.get());
  }

  public static BalancesRemoteDataSource provide(BalancesRepositoryModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
