/*
 * Supplies a VerifyIdentityRepository on each get() in two steps: a VerifyIdentityRemoteDataSource
 * is taken from the injected provider, then ProfileModule wraps it in a new repository. The
 * repository therefore depends on the source factory and the Retrofit behind it. Static create and
 * provide methods offer the same path without keeping a factory instance.
 */
package app.di.module.profile;

import app.verifyidentity.data.VerifyIdentityRemoteDataSource;
import app.verifyidentity.data.VerifyIdentityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<VerifyIdentityRepository> {
    public final ProfileModule module;
    public final Provider<VerifyIdentityRemoteDataSource> serviceProvider;

    public ProfileRepositoryFactory(ProfileModule module, Provider<VerifyIdentityRemoteDataSource> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public VerifyIdentityRepository get() {
        return getProfileRepository(module, serviceProvider);
    }

    public static ProfileRepositoryFactory create(ProfileModule module, Provider<VerifyIdentityRemoteDataSource> serviceProvider) {
        return new ProfileRepositoryFactory(module, serviceProvider);
    }

    public static VerifyIdentityRepository getProfileRepository(ProfileModule module, Provider<VerifyIdentityRemoteDataSource> serviceProvider) {
        // Calls the provider each time, so the factory itself never caches a source.
        return provideProfileRepository(module, serviceProvider.get());
    }

    public static VerifyIdentityRepository provideProfileRepository(ProfileModule module, VerifyIdentityRemoteDataSource apiService) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideProfileRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
