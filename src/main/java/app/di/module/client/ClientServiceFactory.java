/*
 * Supplies a CoinAddressRemoteDataSource on each get() by asking the Retrofit provider for an
 * instance and handing it to ClientModule, which constructs a new source each call. Its output is
 * the input the coin address repository factory expects, so this step runs before that one.
 */
package app.di.module.client;

import app.coinaddress.data.CoinAddressRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClientServiceFactory implements Factory<CoinAddressRemoteDataSource> {
    public final ClientModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ClientServiceFactory(ClientModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CoinAddressRemoteDataSource get() {
        return getClientService(module, retrofitProvider);
    }

    public static ClientServiceFactory create(ClientModule module, Provider<Retrofit> retrofitProvider) {
        return new ClientServiceFactory(module, retrofitProvider);
    }

    public static CoinAddressRemoteDataSource getClientService(ClientModule module, Provider<Retrofit> retrofitProvider) {
        return provideClientService(module, retrofitProvider.get());
    }

    public static CoinAddressRemoteDataSource provideClientService(ClientModule module, Retrofit retrofit) {
        // A null from the module fails here as a NullPointerException with this message rather
        // than passing downstream.
        return Preconditions.checkNotNull(module.provideClientService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
