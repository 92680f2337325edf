/*
 * Constructs the login data objects, a LoginRemoteDataSource from Retrofit and then a
 * LoginRepository from that source. WalletModuleApiFactory and WalletModuleFactory call these
 * methods.
 */
package app.wallet.di;

import app.login.data.LoginRemoteDataSource;
import app.login.data.LoginRepository;

import retrofit2.Retrofit;

public class WalletModule {

    public LoginRemoteDataSource createWalletApi(Retrofit retrofit) {
        return new LoginRemoteDataSource(retrofit);
    }

    public LoginRepository createWalletRepository(LoginRemoteDataSource remoteDataSource) {
        return new LoginRepository(remoteDataSource);
    }
}
