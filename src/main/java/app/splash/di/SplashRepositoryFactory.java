package app.splash.di;

import app.splash.data.AppInitStore;

import j.b.c;
import j.b.e_2;

import m.a.a_2;

import retrofit2.Retrofit;

/**
 * Builds an AppInitStore through SplashDataModule. Every get() reads both providers again and
 * builds a new store.
 */
public final class SplashRepositoryFactory implements c<AppInitStore>
{
    public final SplashDataModule module;
    public final a_2<Retrofit> retrofitProvider;
    public final a_2<Retrofit> secondRetrofitProvider;

    public SplashRepositoryFactory(
            SplashDataModule module,
            a_2<Retrofit> retrofitProvider,
            a_2<Retrofit> secondRetrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.secondRetrofitProvider = secondRetrofitProvider;
    }

    public static SplashRepositoryFactory create(
            SplashDataModule module,
            a_2<Retrofit> retrofitProvider,
            a_2<Retrofit> secondRetrofitProvider)
    {
        return new SplashRepositoryFactory(module, retrofitProvider, secondRetrofitProvider);
    }

    /**
     * Works from Retrofit instances already in hand; the provider-based path also ends here.
     */
    public static AppInitStore provideRepository(
            SplashDataModule module,
            Retrofit retrofit,
            Retrofit secondRetrofit)
    {
        AppInitStore store = module.provideSplashRepository(retrofit, secondRetrofit);
        e_2.b(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

    public static AppInitStore provideRepositoryFromProviders(
            SplashDataModule module,
            a_2<Retrofit> retrofitProvider,
            a_2<Retrofit> secondRetrofitProvider)
    {
        // Both providers are read on every call, in the same order as the constructor arguments.
        return provideRepository(module, retrofitProvider.get(), secondRetrofitProvider.get());
    }

    @Override
    public AppInitStore get()
    {
        return provideRepositoryFromProviders(this.module, this.retrofitProvider, this.secondRetrofitProvider);
    }
}
