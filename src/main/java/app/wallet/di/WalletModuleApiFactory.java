/*
 * Creates a LoginRemoteDataSource through WalletModule rather than WalletServiceModule, otherwise
 * following the same path as the other API factories. get calls provideFromProvider, which fetches
 * Retrofit from retrofitProvider and passes it to provideWalletApi. Each get yields a new data
 * source, and the static methods can be used without an instance.
 */
package app.wallet.di;

import app.login.data.LoginRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletModuleApiFactory implements Factory<LoginRemoteDataSource> {
    public final WalletModule module;
    public final Provider<Retrofit> retrofitProvider;

    public WalletModuleApiFactory(WalletModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LoginRemoteDataSource get() {
        return provideFromProvider(module, retrofitProvider);
    }

    public static WalletModuleApiFactory create(WalletModule module, Provider<Retrofit> retrofitProvider) {
        return new WalletModuleApiFactory(module, retrofitProvider);
    }

    public static LoginRemoteDataSource provideFromProvider(WalletModule module, Provider<Retrofit> retrofitProvider) {
        return provideWalletApi(module, retrofitProvider.get());
    }

    public static LoginRemoteDataSource provideWalletApi(WalletModule instance,
                                                          Retrofit retrofit) {
        LoginRemoteDataSource provideWalletApi = instance.createWalletApi(retrofit);
        // If WalletModule.createWalletApi returns null, this throws a NullPointerException with
        // the message instead of returning it.
        Preconditions.checkNotNull(provideWalletApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideWalletApi;
    }


}
