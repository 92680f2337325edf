/*
 * Plain constructors with no checks: createWalletApi wraps the given Retrofit in a
 * LoginRemoteDataSource, and createWalletRepository wraps that source in a LoginRepository. The
 * factories call them in that order.
 */
package app.client.android.features.login.di.secondary;

import app.login.data.LoginRemoteDataSource;
import app.login.data.LoginRepository;

import retrofit2.Retrofit;

/**
 * Provides the login data source and repository.
 */
public class WalletServiceModule {

    public LoginRemoteDataSource createWalletApi(Retrofit retrofit) {
        return new LoginRemoteDataSource(retrofit);
    }

    public LoginRepository createWalletRepository(LoginRemoteDataSource dataSource) {
        return new LoginRepository(dataSource);
    }
}
