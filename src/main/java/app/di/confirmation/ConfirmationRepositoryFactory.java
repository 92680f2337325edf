/*
 * Supplies a ConfirmationRepository to dependency injection by asking ConfirmationModule to wrap a
 * ConfirmationApi taken from a provider. A provider of the type ConfirmationApiFactory builds can
 * fill apiProvider, so one get reads a Retrofit, builds the API, then builds the repository around
 * it.
 */
package app.di.confirmation;

import app.settings.confirmation.ConfirmationApi;
import app.settings.confirmation.ConfirmationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmationRepositoryFactory implements Factory<ConfirmationRepository> {
  public final ConfirmationModule module;

  public final Provider<ConfirmationApi> apiProvider;

  public ConfirmationRepositoryFactory(
      ConfirmationModule module, Provider<ConfirmationApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfirmationRepository get() {
    return provideInstance(module, apiProvider);
  }

  public static ConfirmationRepository provideInstance(
      ConfirmationModule module, Provider<ConfirmationApi> apiProvider) {
    // apiProvider.get() is called on every request, so the API a repository receives depends on
    // whether that provider builds anew or reuses.
    return proxyProvideConfirmationRepository(module, apiProvider.get());
  }

  public static ConfirmationRepositoryFactory create(
      ConfirmationModule module, Provider<ConfirmationApi> apiProvider) {
    return new ConfirmationRepositoryFactory(module, apiProvider);
  }

  public static ConfirmationRepository proxyProvideConfirmationRepository(
      ConfirmationModule instance, ConfirmationApi api) {
    // A null from the module throws a NullPointerException with this message, so a repository is
    // never injected as null.
    return Preconditions.checkNotNull(
        instance.provideConfirmationRepository(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
