package app.splash.di;

import app.init.data.AppInitRepository;
import app.splash.data.AppInitStore;

import j.b.c;
import j.b.e_2;

import m.a.a_2;

/**
 * Builds an AppInitRepository around the store from storeProvider. Every get() asks storeProvider
 * again and returns a new repository.
 */
public final class SplashDataSourceFactory implements c<AppInitRepository> {
    public final SplashDataModule module;
    public final a_2<AppInitStore> storeProvider;

    public SplashDataSourceFactory(
            SplashDataModule module,
            a_2<AppInitStore> storeProvider)
    {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static SplashDataSourceFactory create(
            SplashDataModule module,
            a_2<AppInitStore> storeProvider)
    {
        return new SplashDataSourceFactory(module, storeProvider);
    }

    /**
     * The store passed in becomes the repository's storage.
     */
    public static AppInitRepository provideDataSource(SplashDataModule module, AppInitStore storage) {
        AppInitRepository dataSource = module.provideSplashDataSource(storage);
        e_2.b(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }

    public static AppInitRepository provideDataSourceFromProvider(
            SplashDataModule module,
            a_2<AppInitStore> storageProvider)
    {
        return provideDataSource(module, storageProvider.get());
    }

    @Override
    public AppInitRepository get() {
        return provideDataSourceFromProvider(this.module, this.storeProvider);
    }
}
