package app.di.buycoin;

import checkout.data.CheckoutRemoteDataSource;
import checkout.data.CheckoutRepository;

import retrofit2.Retrofit;

/**
 * Provides the checkout data source and repository, and passes a string value through.
 */
public class BuyCoinServiceModule {

    // Returns the given value unchanged.
    public String identity(String url) {
        // The value is returned as is, so a null url reaches StringProvider's null check and fails
        // there.
        return url;
    }

    /**
     * Each call builds a new data source; this method does no caching.
     */
    public CheckoutRemoteDataSource createBuyCoinApi(Retrofit retrofit) {
        return new CheckoutRemoteDataSource(retrofit);
    }

    public CheckoutRepository createBuyCoinRepository(CheckoutRemoteDataSource dataSource) {
        return new CheckoutRepository(dataSource);
    }
}
