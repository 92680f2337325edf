/*
 * Holds the two construction steps for registration: it wraps a Retrofit instance in a remote data
 * source, then wraps that source in a repository.
 */
package app.register.di;

import retrofit2.Retrofit;

import register.data.RegisterRemoteDataSource;
import register.data.RegisterRepository;

public class RegisterServiceModule {
    public RegisterRemoteDataSource provideService(Retrofit retrofit) {
        return new RegisterRemoteDataSource(retrofit);
    }

    public RegisterRepository provideRepository(RegisterRemoteDataSource registerService) {
        return new RegisterRepository(registerService);
    }
}
