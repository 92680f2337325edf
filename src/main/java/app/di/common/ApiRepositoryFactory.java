/*
 * Supplies a LoginRepository to dependency injection by passing a LoginRemoteDataSource from a
 * provider to CommonModule.provideApiRepository. A provider of the type ApiClientFactory builds
 * can fill clientProvider, so each get first obtains a data source and then wraps a repository
 * around it.
 */
package app.di.common;

import app.login.data.LoginRemoteDataSource;
import app.login.data.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<LoginRepository> {
  public final CommonModule module;

  public final Provider<LoginRemoteDataSource> clientProvider;

  public ApiRepositoryFactory(
      CommonModule module, Provider<LoginRemoteDataSource> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public LoginRepository get() {
    return provideInstance(module, clientProvider);
  }

  public static LoginRepository provideInstance(
      CommonModule module, Provider<LoginRemoteDataSource> clientProvider) {
    // clientProvider.get() runs before the module is called, so a provider that builds anew gives
    // each repository its own data source.
    return proxyProvideApiRepository(module, clientProvider.get());
  }

  public static ApiRepositoryFactory create(
      CommonModule module, Provider<LoginRemoteDataSource> clientProvider) {
    return new ApiRepositoryFactory(module, clientProvider);
  }

  public static LoginRepository proxyProvideApiRepository(CommonModule instance,
      LoginRemoteDataSource client) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideApiRepository(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
