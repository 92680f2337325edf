/*
 * Supplies a ReferenceApi on each get() by asking the Retrofit provider for an instance and
 * passing it to ApiModule, which constructs a new ReferenceApi on every call. The factory keeps
 * only the module and provider, so repeated get() calls hit the provider again each time.
 */
package app.di.module.api;

import app.settings.reference.ReferenceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ReferenceApi> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ReferenceApi get() {
        return getApiService(module, retrofitProvider);
    }

    public static ApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ReferenceApi getApiService(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return provideApiService(module, retrofitProvider.get());
    }

    public static ReferenceApi provideApiService(ApiModule module, Retrofit retrofit) {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(module.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
