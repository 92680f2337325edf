/*
 * Supplies a CoinAddressRemoteDataSource to dependency injection by handing a Retrofit from a
 * provider to ReferenceModule.provideReferenceApi. A call to get runs provideInstance, which runs
 * proxyProvideReferenceApi, which calls the module.
 */
package app.di.reference;

import app.coinaddress.data.CoinAddressRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReferenceApiFactory implements Factory<CoinAddressRemoteDataSource> {
  public final ReferenceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ReferenceApiFactory(ReferenceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoinAddressRemoteDataSource get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CoinAddressRemoteDataSource provideInstance(
      ReferenceModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is read on each call, not stored at construction.
    return proxyProvideReferenceApi(module, retrofitProvider.get());
  }

  public static ReferenceApiFactory create(
      ReferenceModule module, Provider<Retrofit> retrofitProvider) {
    return new ReferenceApiFactory(module, retrofitProvider);
  }

  public static CoinAddressRemoteDataSource proxyProvideReferenceApi(ReferenceModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null data source is injected.
    return Preconditions.checkNotNull(
        instance.provideReferenceApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
