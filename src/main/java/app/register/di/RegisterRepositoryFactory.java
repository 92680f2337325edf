/*
 * Builds RegisterRepository objects on demand. get() takes a RegisterRemoteDataSource from the
 * injected provider and passes it to the module's provideRepository, which rejects a null result.
 * The static create, provideRepository and provideRepositoryInstance methods give the same result
 * without a factory instance, and each one delegates to the next.
 */
package app.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import register.data.RegisterRemoteDataSource;
import register.data.RegisterRepository;

public final class RegisterRepositoryFactory implements Factory<RegisterRepository> {
    public final RegisterServiceModule module;

    public final Provider<RegisterRemoteDataSource> serviceProvider;

    public RegisterRepositoryFactory(RegisterServiceModule module,
                                     Provider<RegisterRemoteDataSource> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RegisterRepository get() {
        return provideRepository(module, serviceProvider);
    }

    public static RegisterRepositoryFactory create(RegisterServiceModule module,
                                                   Provider<RegisterRemoteDataSource> serviceProvider) {
        return new RegisterRepositoryFactory(module, serviceProvider);
    }

    public static RegisterRepository provideRepository(RegisterServiceModule instance,
                                                       Provider<RegisterRemoteDataSource> serviceProvider) {
        // Asks serviceProvider again on each call, so the provider's own scoping decides whether
        // the data source is shared.
        return provideRepositoryInstance(instance, serviceProvider.get());
    }

    public static RegisterRepository provideRepositoryInstance(RegisterServiceModule instance,
                                                               RegisterRemoteDataSource service) {
        // If the module returns null, this throws NullPointerException with this message, so a
        // null repository never reaches a consumer.
        return Preconditions.checkNotNull(instance.provideRepository(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
