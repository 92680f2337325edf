/*
 * Builds the identity verification remote source from a Retrofit instance and wraps it in a
 * repository; the repository method consumes the source method's result.
 */
package app.di.module.profile;

import app.verifyidentity.data.VerifyIdentityRemoteDataSource;
import app.verifyidentity.data.VerifyIdentityRepository;

import retrofit2.Retrofit;

public class ProfileModule {

    public VerifyIdentityRemoteDataSource provideProfileService(Retrofit retrofit) {
        return new VerifyIdentityRemoteDataSource(retrofit);
    }

    public VerifyIdentityRepository provideProfileRepository(VerifyIdentityRemoteDataSource apiService) {
        return new VerifyIdentityRepository(apiService);
    }
}
