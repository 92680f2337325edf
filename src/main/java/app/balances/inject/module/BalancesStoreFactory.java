/*
 * Dagger factory that gets a BalanceAdapter from BalancesRepositoryModule.provideBalancesCache,
 * calling through get, proxyProvide and provide in that order.
 */
package app.balances.inject.module;

import app.balances.adapter.BalanceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalancesStoreFactory implements Factory<BalanceAdapter> {
  public final BalancesRepositoryModule module;

  public BalancesStoreFactory(BalancesRepositoryModule module) {
    this.module = module;
  }

  @Override
  public BalanceAdapter get() {
    // Each get() calls the module again, so whether the same adapter comes back depends only on
    // the module.
    return proxyProvide(module);
  }

  public static BalancesStoreFactory create(BalancesRepositoryModule module) {
    return new BalancesStoreFactory(module);
  }

  public static BalanceAdapter proxyProvide(BalancesRepositoryModule instance) {
    return provide(instance);
  }

  public static BalanceAdapter provide(BalancesRepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideBalancesCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
