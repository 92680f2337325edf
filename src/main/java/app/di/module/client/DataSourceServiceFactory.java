/*
 * Supplies a CheckoutRemoteDataSource on each get() by asking the Retrofit provider for an
 * instance and passing it to ClientModule, which constructs a new source every call. Its result
 * feeds the checkout repository factory, so this step comes first in that chain.
 */
package app.di.module.client;

import checkout.data.CheckoutRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceServiceFactory implements Factory<CheckoutRemoteDataSource> {
    public final ClientModule module;
    public final Provider<Retrofit> retrofitProvider;

    public DataSourceServiceFactory(ClientModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CheckoutRemoteDataSource get() {
        return getDataSourceService(module, retrofitProvider);
    }

    public static DataSourceServiceFactory create(ClientModule module, Provider<Retrofit> retrofitProvider) {
        return new DataSourceServiceFactory(module, retrofitProvider);
    }

    public static CheckoutRemoteDataSource getDataSourceService(ClientModule module, Provider<Retrofit> retrofitProvider) {
        return provideDataSourceService(module, retrofitProvider.get());
    }

    public static CheckoutRemoteDataSource provideDataSourceService(ClientModule module, Retrofit retrofit) {
        // A null result from the module becomes a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(module.provideDataSourceService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
