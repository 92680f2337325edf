/*
 * Supplies a VerifyIdentityRemoteDataSource on each get() by asking the Retrofit provider for an
 * instance and passing it to ProfileModule, which builds a new source every call. Its output is
 * what the profile repository factory needs, so it sits first in that chain.
 */
package app.di.module.profile;

import app.verifyidentity.data.VerifyIdentityRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileServiceFactory implements Factory<VerifyIdentityRemoteDataSource> {
    public final ProfileModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ProfileServiceFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VerifyIdentityRemoteDataSource get() {
        return getProfileService(module, retrofitProvider);
    }

    public static ProfileServiceFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {
        return new ProfileServiceFactory(module, retrofitProvider);
    }

    public static VerifyIdentityRemoteDataSource getProfileService(ProfileModule module, Provider<Retrofit> retrofitProvider) {
        return provideProfileService(module, retrofitProvider.get());
    }

    public static VerifyIdentityRemoteDataSource provideProfileService(ProfileModule module, Retrofit retrofit) {
        // A null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideProfileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
