/*
 * Builds two independent pairs from one Retrofit: a coin address remote source wrapped by its
 * repository, and a checkout remote source wrapped by its repository. Each repository method needs
 * the matching source, so each source has to be built first.
 */
package app.di.module.client;

import app.coinaddress.data.CoinAddressRemoteDataSource;
import app.coinaddress.data.CoinAddressRepository;
import checkout.data.CheckoutRemoteDataSource;
import checkout.data.CheckoutRepository;

import retrofit2.Retrofit;

public class ClientModule {

    public CoinAddressRemoteDataSource provideClientService(Retrofit retrofit) {
        return new CoinAddressRemoteDataSource(retrofit);
    }

    public CoinAddressRepository provideClientRepository(CoinAddressRemoteDataSource apiService) {
        return new CoinAddressRepository(apiService);
    }

    public CheckoutRemoteDataSource provideDataSourceService(Retrofit retrofit) {
        return new CheckoutRemoteDataSource(retrofit);
    }

    public CheckoutRepository provideDataSource(CheckoutRemoteDataSource apiService) {
        return new CheckoutRepository(apiService);
    }
}
