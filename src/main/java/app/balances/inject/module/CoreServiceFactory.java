/*
 * Dagger factory that creates a BalancesRemoteDataSource from a BalancesModule and a provided
 * Retrofit. get resolves the Retrofit through proxyProvide and passes it to provide, which calls
 * the module.
 */
package app.balances.inject.module;

import i.k.a.f.balances.data.BalancesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CoreServiceFactory implements Factory<BalancesRemoteDataSource> {
  public final BalancesModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CoreServiceFactory(BalancesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalancesRemoteDataSource get() {
    return proxyProvide(module, retrofitProvider);
  }

  public static CoreServiceFactory create(BalancesModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreServiceFactory(module, retrofitProvider);
  }

  public static BalancesRemoteDataSource proxyProvide(BalancesModule instance,
      Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs before the module is called, so a failure while supplying
    // Retrofit ends the chain here.
    return provide(instance, retrofitProvider.get());
  }

  public static BalancesRemoteDataSource provide(BalancesModule instance, Retrofit retrofit) {
    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
