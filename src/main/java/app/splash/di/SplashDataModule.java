package app.splash.di;

import app.init.data.AppInitRepository;
import app.splash.data.AppInitStore;

import retrofit2.Retrofit;

public class SplashDataModule {

    /**
     * The two Retrofit instances go to AppInitStore in this order; swapping the arguments swaps
     * which one it receives.
     */
    public AppInitStore provideSplashRepository(
            Retrofit retrofit,
            Retrofit secondRetrofit)
    {
        return new AppInitStore(retrofit, secondRetrofit);
    }

    public AppInitRepository provideSplashDataSource(AppInitStore storage) {
        return new AppInitRepository(storage);
    }
}
