/*
 * Supplies a CoinAddressRepository to dependency injection by asking ReferenceModule to wrap a
 * CoinAddressRemoteDataSource taken from a provider. A provider of the type ReferenceApiFactory
 * builds can fill apiProvider, so one get reads a Retrofit, builds the data source, then builds
 * the repository.
 */
package app.di.reference;

import app.coinaddress.data.CoinAddressRemoteDataSource;
import app.coinaddress.data.CoinAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferenceRepositoryFactory implements Factory<CoinAddressRepository> {
  public final ReferenceModule module;

  public final Provider<CoinAddressRemoteDataSource> apiProvider;

  public ReferenceRepositoryFactory(
      ReferenceModule module, Provider<CoinAddressRemoteDataSource> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CoinAddressRepository get() {
    return provideInstance(module, apiProvider);
  }

  public static CoinAddressRepository provideInstance(
      ReferenceModule module, Provider<CoinAddressRemoteDataSource> apiProvider) {
    // apiProvider.get() runs on every call, so whether repositories share one data source depends
    // on that provider.
    return proxyProvideReferenceRepository(module, apiProvider.get());
  }

  public static ReferenceRepositoryFactory create(
      ReferenceModule module, Provider<CoinAddressRemoteDataSource> apiProvider) {
    return new ReferenceRepositoryFactory(module, apiProvider);
  }

  public static CoinAddressRepository proxyProvideReferenceRepository(ReferenceModule instance,
      CoinAddressRemoteDataSource api) {
    // A null from the module throws a NullPointerException with this message, so no null
    // repository is injected.
    return Preconditions.checkNotNull(
        instance.provideReferenceRepository(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
