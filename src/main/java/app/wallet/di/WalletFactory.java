/*
 * Produces a LoginRepository by resolving a LoginRemoteDataSource from apiProvider and handing it
 * to this package's WalletServiceModule.createWalletRepository. The chain runs get, then
 * provideFromProvider, then provideWalletRepository, and each pass constructs a new repository.
 * Whether repositories share one data source depends only on what apiProvider returns.
 */
package app.wallet.di;

import app.login.data.LoginRemoteDataSource;
import app.login.data.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletFactory implements Factory<LoginRepository> {
    public final WalletServiceModule module;
    public final Provider<LoginRemoteDataSource> apiProvider;

    public WalletFactory(WalletServiceModule module, Provider<LoginRemoteDataSource> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginRepository get() {
        return provideFromProvider(module, apiProvider);
    }

    public static WalletFactory create(WalletServiceModule module, Provider<LoginRemoteDataSource> apiProvider) {
        return new WalletFactory(module, apiProvider);
    }

    public static LoginRepository provideFromProvider(WalletServiceModule module, Provider<LoginRemoteDataSource> apiProvider) {
        return provideWalletRepository(module, apiProvider.get());
    }

    public static LoginRepository provideWalletRepository(WalletServiceModule instance, LoginRemoteDataSource api) {
        LoginRepository provideWalletRepository = instance.createWalletRepository(api);
        // Guards against a null repository from the module by throwing a NullPointerException with
        // this message.
        Preconditions.checkNotNull(provideWalletRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideWalletRepository;
    }


}
