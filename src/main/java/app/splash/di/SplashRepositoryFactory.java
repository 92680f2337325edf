/*
 * Produces the AppInitRemoteDataSource by handing two Retrofit instances to
 * SplashDataModule.provideSplashRepository. get() goes through provideRepositoryFromProviders,
 * which resolves both providers, and then through provideRepository, which calls the module and
 * rejects a null result with a not-null check.
 */
package app.splash.di;

import app.init.data.AppInitRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds an AppInitRemoteDataSource through SplashDataModule. Every get() reads both providers again and
 * builds a new store.
 */
public final class SplashRepositoryFactory implements Factory<AppInitRemoteDataSource>
{
    public final SplashDataModule module;
    public final Provider<Retrofit> retrofitProvider;
    /**
     * Supplies the second Retrofit argument. Both providers have the same type, so only the order
     * of fields and arguments keeps them apart.
     */
    public final Provider<Retrofit> secondRetrofitProvider;

    public SplashRepositoryFactory(
            SplashDataModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<Retrofit> secondRetrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.secondRetrofitProvider = secondRetrofitProvider;
    }

    public static SplashRepositoryFactory create(
            SplashDataModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<Retrofit> secondRetrofitProvider)
    {
        return new SplashRepositoryFactory(module, retrofitProvider, secondRetrofitProvider);
    }

    public static AppInitRemoteDataSource provideRepository(
            SplashDataModule module,
            Retrofit retrofit,
            Retrofit secondRetrofit)
    {
        AppInitRemoteDataSource store = module.provideSplashRepository(retrofit, secondRetrofit);
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

    public static AppInitRemoteDataSource provideRepositoryFromProviders(
            SplashDataModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<Retrofit> secondRetrofitProvider)
    {
        // The first provider is read before the second, and each result keeps its position through
        // the module call into the AppInitRemoteDataSource constructor.
        return provideRepository(module, retrofitProvider.get(), secondRetrofitProvider.get());
    }

    @Override
    public AppInitRemoteDataSource get()
    {
        return provideRepositoryFromProviders(this.module, this.retrofitProvider, this.secondRetrofitProvider);
    }
}
