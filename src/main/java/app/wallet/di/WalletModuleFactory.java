/*
 * Produces a LoginRepository using WalletModule. It resolves a LoginRemoteDataSource from
 * apiProvider and hands it to createWalletRepository. get, provideFromProvider and
 * provideWalletRepository run in that order, and every call constructs a new repository around
 * whatever data source apiProvider returns.
 */
package app.wallet.di;

import app.login.data.LoginRemoteDataSource;
import app.login.data.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModuleFactory implements Factory<LoginRepository> {
    public final WalletModule module;
    public final Provider<LoginRemoteDataSource> apiProvider;

    public WalletModuleFactory(WalletModule module, Provider<LoginRemoteDataSource> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginRepository get() {
        return provideFromProvider(module, apiProvider);
    }

    public static WalletModuleFactory create(WalletModule module, Provider<LoginRemoteDataSource> apiProvider) {
        return new WalletModuleFactory(module, apiProvider);
    }

    public static LoginRepository provideFromProvider(WalletModule module, Provider<LoginRemoteDataSource> apiProvider) {
        return provideWalletRepository(module, apiProvider.get());
    }

    public static LoginRepository provideWalletRepository(WalletModule instance, LoginRemoteDataSource api) {
        LoginRepository provideWalletRepository = instance.createWalletRepository(api);
        // A null repository from WalletModule is rejected here with a NullPointerException
        // carrying this message.
        Preconditions.checkNotNull(provideWalletRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideWalletRepository;
    }


}
