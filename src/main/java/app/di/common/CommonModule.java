/*
 * Builds the login data source from a Retrofit and the repository around that data source; each
 * call creates a new object and nothing is cached.
 */
package app.di.common;

import app.login.data.LoginRemoteDataSource;
import app.login.data.LoginRepository;

import retrofit2.Retrofit;

public class CommonModule {

    public LoginRemoteDataSource provideApiClient(Retrofit retrofit) {
        return new LoginRemoteDataSource(retrofit);
    }

    public LoginRepository provideApiRepository(LoginRemoteDataSource client) {
        return new LoginRepository(client);
    }
}
