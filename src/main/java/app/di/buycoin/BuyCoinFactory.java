/*
 * Supplies a CheckoutRepository by calling apiProvider.get and passing the data source to
 * BuyCoinServiceModule.createBuyCoinRepository. Unlike the sibling factories, get calls the static
 * provide method directly, and there is neither a create method nor a provideFromProvider step. A
 * new repository is built on each get.
 */
package app.di.buycoin;

import checkout.data.CheckoutRemoteDataSource;
import checkout.data.CheckoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyCoinFactory implements Factory<CheckoutRepository> {
    private final BuyCoinServiceModule module;
    private final Provider<CheckoutRemoteDataSource> apiProvider;

    public BuyCoinFactory(BuyCoinServiceModule module, Provider<CheckoutRemoteDataSource> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CheckoutRepository get() {
        return provideBuyCoinRepository(module, apiProvider.get());
    }

    public static CheckoutRepository provideBuyCoinRepository(BuyCoinServiceModule instance, CheckoutRemoteDataSource checkoutDataSource) {
        CheckoutRepository provideBuyCoinRepository = instance.createBuyCoinRepository(checkoutDataSource);
        // A null from the module fails fast with a NullPointerException carrying this message.
        Preconditions.checkNotNull(provideBuyCoinRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideBuyCoinRepository;
    }


}
