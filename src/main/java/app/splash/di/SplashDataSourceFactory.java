/*
 * Builds an AppInitRepository by taking an AppInitRemoteDataSource from its provider and passing
 * it to SplashDataModule.provideSplashDataSource. get() calls provideDataSourceFromProvider, which
 * calls provideDataSource. Callers that already hold a module and a store can use that static path
 * directly. A null result from the module fails at the not-null check instead of being passed on.
 */
package app.splash.di;

import app.init.data.AppInitRepository;
import app.init.data.AppInitRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashDataSourceFactory implements Factory<AppInitRepository> {
    public final SplashDataModule module;
    public final Provider<AppInitRemoteDataSource> storeProvider;

    public SplashDataSourceFactory(
            SplashDataModule module,
            Provider<AppInitRemoteDataSource> storeProvider)
    {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static SplashDataSourceFactory create(
            SplashDataModule module,
            Provider<AppInitRemoteDataSource> storeProvider)
    {
        return new SplashDataSourceFactory(module, storeProvider);
    }

    public static AppInitRepository provideDataSource(SplashDataModule module, AppInitRemoteDataSource storage) {
        AppInitRepository dataSource = module.provideSplashDataSource(storage);
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }

    public static AppInitRepository provideDataSourceFromProvider(
            SplashDataModule module,
            Provider<AppInitRemoteDataSource> storageProvider)
    {
        // The provider is read on every call, so each get() can build a new repository over
        // whatever store the provider returns at that moment.
        return provideDataSource(module, storageProvider.get());
    }

    @Override
    public AppInitRepository get() {
        return provideDataSourceFromProvider(this.module, this.storeProvider);
    }
}
