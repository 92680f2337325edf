/*
 * Supplies RegisterRemoteDataSource objects. get() takes a Retrofit instance from the injected
 * provider and passes it to the module's provideService. The static create, provideService and
 * provideServiceInstance methods give the same result without holding a factory instance.
 */
package app.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import register.data.RegisterRemoteDataSource;

public final class RegisterServiceFactory implements Factory<RegisterRemoteDataSource> {
    public final RegisterServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public RegisterServiceFactory(RegisterServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RegisterRemoteDataSource get() {
        return provideService(module, retrofitProvider);
    }

    public static RegisterServiceFactory create(RegisterServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new RegisterServiceFactory(module, retrofitProvider);
    }

    public static RegisterRemoteDataSource provideService(RegisterServiceModule instance, Provider<Retrofit> retrofitProvider) {
        // Asks retrofitProvider on every call, so the provider's own scoping decides whether
        // Retrofit is shared.
        return provideServiceInstance(instance, retrofitProvider.get());
    }

    public static RegisterRemoteDataSource provideServiceInstance(RegisterServiceModule instance, Retrofit retrofit) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
