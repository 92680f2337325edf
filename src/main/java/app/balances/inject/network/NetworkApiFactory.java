/*
 * Dagger factory that asks a WithdrawRemoteModule to turn a provided Retrofit into a
 * BalancesRemoteDataSource. get, proxyProvide and provide pass the module and Retrofit along in
 * turn, and the last step rejects null.
 */
package app.balances.inject.network;

import i.k.a.f.balances.data.BalancesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkApiFactory implements Factory<BalancesRemoteDataSource> {
  public final WithdrawRemoteModule module;

  /**
   * The provider is kept and not resolved at construction, so Retrofit is fetched at the time of
   * each get().
   */
  public final Provider<Retrofit> retrofitProvider;

  public NetworkApiFactory(WithdrawRemoteModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalancesRemoteDataSource get() {
    return proxyProvide(module, retrofitProvider);
  }

  public static NetworkApiFactory create(WithdrawRemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApiFactory(module, retrofitProvider);
  }

  public static BalancesRemoteDataSource proxyProvide(WithdrawRemoteModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provide(instance, retrofitProvider.get());
  }

  public static BalancesRemoteDataSource provide(WithdrawRemoteModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
