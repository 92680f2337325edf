/*
 * Creates a LoginRemoteDataSource from the Retrofit that retrofitProvider returns, using the
 * WalletServiceModule of the app.wallet.di package. get delegates to provideFromProvider, which
 * resolves Retrofit and calls provideWalletApi. Every get therefore resolves Retrofit anew and
 * yields a fresh data source. The static create and provide methods let callers reach the same
 * path without holding a factory.
 */
package app.wallet.di;

import app.login.data.LoginRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletApiFactory implements Factory<LoginRemoteDataSource> {
    public final WalletServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    public WalletApiFactory(WalletServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LoginRemoteDataSource get() {
        return provideFromProvider(module, retrofitProvider);
    }

    public static WalletApiFactory create(WalletServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new WalletApiFactory(module, retrofitProvider);
    }

    public static LoginRemoteDataSource provideFromProvider(WalletServiceModule module, Provider<Retrofit> retrofitProvider) {
        return provideWalletApi(module, retrofitProvider.get());
    }

    public static LoginRemoteDataSource provideWalletApi(WalletServiceModule instance,
                                                                Retrofit retrofit) {
        LoginRemoteDataSource provideWalletApi = instance.createWalletApi(retrofit);
        // A null data source from createWalletApi is turned into a NullPointerException with this
        // message.
        Preconditions.checkNotNull(provideWalletApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideWalletApi;
    }


}
