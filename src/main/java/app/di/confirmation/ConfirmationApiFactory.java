/*
 * Supplies a ConfirmationApi to dependency injection by handing a Retrofit from a provider to
 * ConfirmationModule.provideConfirmationApi. A call to get runs provideInstance, which runs
 * proxyProvideConfirmationApi, which calls the module.
 */
package app.di.confirmation;

import app.settings.confirmation.ConfirmationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfirmationApiFactory implements Factory<ConfirmationApi> {
  public final ConfirmationModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ConfirmationApiFactory(ConfirmationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfirmationApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ConfirmationApi provideInstance(
      ConfirmationModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is read again on every call rather than once at construction.
    return proxyProvideConfirmationApi(module, retrofitProvider.get());
  }

  public static ConfirmationApiFactory create(
      ConfirmationModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfirmationApiFactory(module, retrofitProvider);
  }

  public static ConfirmationApi proxyProvideConfirmationApi(ConfirmationModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideConfirmationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
