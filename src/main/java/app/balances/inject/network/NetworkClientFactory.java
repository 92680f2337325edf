/*
 * Dagger factory that gets a BalancesRemoteDataSource from a DepositRemoteModule given a Retrofit.
 * get takes the Retrofit from the stored provider through proxyProvide, then provide calls the
 * module and checks the result.
 */
package app.balances.inject.network;

import i.k.a.f.balances.data.BalancesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkClientFactory implements Factory<BalancesRemoteDataSource> {
  public final DepositRemoteModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkClientFactory(DepositRemoteModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalancesRemoteDataSource get() {
    return proxyProvide(module, retrofitProvider);
  }

  /**
   * Works like calling the constructor and adds no checks on the module or provider.
   */
  public static NetworkClientFactory create(DepositRemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkClientFactory(module, retrofitProvider);
  }

  public static BalancesRemoteDataSource proxyProvide(DepositRemoteModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provide(instance, retrofitProvider.get());
  }

  public static BalancesRemoteDataSource provide(DepositRemoteModule instance, Retrofit retrofit) {
    // checkNotNull makes a null module result fail at once with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
