/*
 * Supplies the application Context: get() pulls the Application from its provider and passes it to
 * AppModule.provideAppContext, and checkNotNull turns a null result into a NullPointerException.
 * Nothing is cached, so every get() asks both the provider and the module again.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ContextProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static ContextProvider create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ContextProvider(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched here, when a Context is requested, not when the factory is
    // created.
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static Context proxyProvideContext(AppModule instance, Application context) {
    return Preconditions.checkNotNull(instance.provideAppContext(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
