/*
 * Supplies a ReferenceRepository on each get() in two steps: it pulls a ReferenceApi from the
 * injected provider, then hands it to ApiModule, which wraps it in a new repository. The API must
 * therefore be obtainable before a repository can be built. The static create and provide methods
 * give the same result without a caller-held factory.
 */
package app.di.module.api;

import app.settings.reference.ReferenceApi;
import app.settings.reference.ReferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<ReferenceRepository> {
    public final ApiModule module;
    public final Provider<ReferenceApi> serviceProvider;

    public ApiRepositoryFactory(ApiModule module, Provider<ReferenceApi> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ReferenceRepository get() {
        return getApiRepository(module, serviceProvider);
    }

    public static ApiRepositoryFactory create(ApiModule module, Provider<ReferenceApi> serviceProvider) {
        return new ApiRepositoryFactory(module, serviceProvider);
    }

    public static ReferenceRepository getApiRepository(ApiModule module, Provider<ReferenceApi> serviceProvider) {
        return provideApiRepository(module, serviceProvider.get());
    }

    public static ReferenceRepository provideApiRepository(ApiModule module, ReferenceApi apiService) {
        // If the module returns null, this throws a NullPointerException with this message, so
        // callers never receive a null repository.
        return Preconditions.checkNotNull(module.provideApiRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
