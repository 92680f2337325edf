/*
 * Builds a CheckoutRemoteDataSource by taking a Retrofit from retrofitProvider and passing it to
 * BuyCoinServiceModule.createBuyCoinApi. get goes through provideFromProvider and then
 * provideBuyCoinApi, so each call fetches Retrofit again and constructs a new data source. create
 * is a static shortcut for the constructor, and the static provide methods work without a factory
 * instance.
 */
package app.di.buycoin;

import checkout.data.CheckoutRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuyCoinApiFactory implements Factory<CheckoutRemoteDataSource> {
    public final BuyCoinServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    public BuyCoinApiFactory(BuyCoinServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CheckoutRemoteDataSource get() {
        return provideFromProvider(module, retrofitProvider);
    }

    public static BuyCoinApiFactory create(BuyCoinServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new BuyCoinApiFactory(module, retrofitProvider);
    }

    public static CheckoutRemoteDataSource provideFromProvider(BuyCoinServiceModule module, Provider<Retrofit> retrofitProvider) {
        return provideBuyCoinApi(module, retrofitProvider.get());
    }

    public static CheckoutRemoteDataSource provideBuyCoinApi(BuyCoinServiceModule instance,
                                                             Retrofit retrofit) {
        CheckoutRemoteDataSource provideBuyCoinApi = instance.createBuyCoinApi(retrofit);
        // A null result from the module raises a NullPointerException here with this message, so
        // get never returns null.
        Preconditions.checkNotNull(provideBuyCoinApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideBuyCoinApi;
    }


}
