/*
 * Builds a CoinAddressRemoteDataSource from a Retrofit and a CoinAddressRepository around that
 * data source; each call makes a new object and none is cached here.
 */
package app.di.reference;

import app.coinaddress.data.CoinAddressRemoteDataSource;
import app.coinaddress.data.CoinAddressRepository;

import retrofit2.Retrofit;

public class ReferenceModule {

    public CoinAddressRemoteDataSource provideReferenceApi(Retrofit retrofit) {
        return new CoinAddressRemoteDataSource(retrofit);
    }

    public CoinAddressRepository provideReferenceRepository(CoinAddressRemoteDataSource client) {
        return new CoinAddressRepository(client);
    }
}
