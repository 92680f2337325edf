/*
 * Supplies a CoinAddressRepository on each get() by first taking a CoinAddressRemoteDataSource
 * from the injected provider and then letting ClientModule wrap it. The repository therefore
 * depends on the source factory having a working Retrofit behind it. The static methods give the
 * same two-step path without a factory instance.
 */
package app.di.module.client;

import app.coinaddress.data.CoinAddressRemoteDataSource;
import app.coinaddress.data.CoinAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientRepositoryFactory implements Factory<CoinAddressRepository> {
    public final ClientModule module;
    public final Provider<CoinAddressRemoteDataSource> serviceProvider;

    public ClientRepositoryFactory(ClientModule module, Provider<CoinAddressRemoteDataSource> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CoinAddressRepository get() {
        return getClientRepository(module, serviceProvider);
    }

    public static ClientRepositoryFactory create(ClientModule module, Provider<CoinAddressRemoteDataSource> serviceProvider) {
        return new ClientRepositoryFactory(module, serviceProvider);
    }

    public static CoinAddressRepository getClientRepository(ClientModule module, Provider<CoinAddressRemoteDataSource> serviceProvider) {
        // The provider is asked once per call, so each repository gets whatever source the
        // provider returns at that moment.
        return provideClientRepository(module, serviceProvider.get());
    }

    public static CoinAddressRepository provideClientRepository(ClientModule module, CoinAddressRemoteDataSource apiService) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideClientRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
