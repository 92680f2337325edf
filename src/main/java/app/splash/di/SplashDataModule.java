package app.splash.di;

import app.init.data.AppInitRepository;
import app.init.data.AppInitRemoteDataSource;

import retrofit2.Retrofit;

public class SplashDataModule {

    /**
     * The two Retrofit instances go to AppInitRemoteDataSource in this order; swapping the arguments swaps
     * which one it receives.
     */
    public AppInitRemoteDataSource provideSplashRepository(
            Retrofit retrofit,
            Retrofit secondRetrofit)
    {
        return new AppInitRemoteDataSource(retrofit, secondRetrofit);
    }

    public AppInitRepository provideSplashDataSource(AppInitRemoteDataSource storage) {
        return new AppInitRepository(storage);
    }
}
