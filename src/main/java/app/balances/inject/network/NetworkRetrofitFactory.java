/*
 * Dagger factory that has a BankAccountRemoteModule build a BalancesRemoteDataSource from a
 * Retrofit. get goes through proxyProvide, which takes the Retrofit from its provider, and then
 * provide, which calls the module and throws on null.
 */
package app.balances.inject.network;

import i.k.a.f.balances.data.BalancesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkRetrofitFactory implements Factory<BalancesRemoteDataSource> {
  public final BankAccountRemoteModule module;

  /**
   * Stored as a Provider, so the Retrofit is looked up again on each get() and not at
   * construction.
   */
  public final Provider<Retrofit> retrofitProvider;

  public NetworkRetrofitFactory(BankAccountRemoteModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalancesRemoteDataSource get() {
    // No caching: each call repeats the provider lookup and the module call.
    return proxyProvide(module, retrofitProvider);
  }

  public static NetworkRetrofitFactory create(BankAccountRemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkRetrofitFactory(module, retrofitProvider);
  }

  public static BalancesRemoteDataSource proxyProvide(BankAccountRemoteModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provide(instance, retrofitProvider.get());
  }

  public static BalancesRemoteDataSource provide(BankAccountRemoteModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
