/*
 * Supplies a CheckoutRepository on each get() by taking a CheckoutRemoteDataSource from the
 * injected provider and passing it to ClientModule, which wraps it in a new repository. It follows
 * the same path as the coin address repository factory but for checkout data.
 */
package app.di.module.client;

import checkout.data.CheckoutRemoteDataSource;
import checkout.data.CheckoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<CheckoutRepository> {
    public final ClientModule module;
    public final Provider<CheckoutRemoteDataSource> serviceProvider;

    public DataSourceFactory(ClientModule module, Provider<CheckoutRemoteDataSource> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CheckoutRepository get() {
        return getDataSource(module, serviceProvider);
    }

    public static DataSourceFactory create(ClientModule module, Provider<CheckoutRemoteDataSource> serviceProvider) {
        return new DataSourceFactory(module, serviceProvider);
    }

    public static CheckoutRepository getDataSource(ClientModule module, Provider<CheckoutRemoteDataSource> serviceProvider) {
        // The source is fetched fresh from the provider on every call, not held by the factory.
        return provideDataSource(module, serviceProvider.get());
    }

    public static CheckoutRepository provideDataSource(ClientModule module, CheckoutRemoteDataSource apiService) {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.provideDataSource(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
