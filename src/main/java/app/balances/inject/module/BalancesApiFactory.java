/*
 * Dagger factory that yields a BalancesRemoteDataSource made by a BalancesRemoteModule from a
 * Retrofit. The static create and proxyProvide let callers build the factory or run the provision
 * without an instance; provide makes the module call.
 */
package app.balances.inject.module;

import i.k.a.f.balances.data.BalancesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BalancesApiFactory implements Factory<BalancesRemoteDataSource> {
  public final BalancesRemoteModule module;

  public final Provider<Retrofit> retrofitProvider;

  public BalancesApiFactory(BalancesRemoteModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalancesRemoteDataSource get() {
    // Each get() does a fresh Retrofit lookup and module call; nothing is stored.
    return proxyProvide(module, retrofitProvider);
  }

  public static BalancesApiFactory create(BalancesRemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BalancesApiFactory(module, retrofitProvider);
  }

  public static BalancesRemoteDataSource proxyProvide(BalancesRemoteModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provide(instance, retrofitProvider.get());
  }

  public static BalancesRemoteDataSource provide(BalancesRemoteModule instance,
      Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException and never reaches the class
    // that receives the injection.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
