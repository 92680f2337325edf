/*
 * Supplies a LoginRemoteDataSource to dependency injection by having a CommonModule build one from
 * a Retrofit read from a provider. A call to get runs provideInstance, which runs
 * proxyProvideApiClient, which calls the module.
 */
package app.di.common;

import app.login.data.LoginRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientFactory implements Factory<LoginRemoteDataSource> {
  public final CommonModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiClientFactory(CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LoginRemoteDataSource provideInstance(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is read again on every call, so each result is built from whatever Retrofit the
    // provider returns at that moment.
    return proxyProvideApiClient(module, retrofitProvider.get());
  }

  public static ApiClientFactory create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiClientFactory(module, retrofitProvider);
  }

  public static LoginRemoteDataSource proxyProvideApiClient(CommonModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideApiClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
