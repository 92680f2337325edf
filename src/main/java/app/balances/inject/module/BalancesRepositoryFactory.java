/*
 * Dagger factory that produces a BalanceHistoryAdapter from
 * BalancesModule.provideBalancesLocalSource and takes no other inputs; get, proxyProvide and
 * provide form a straight call chain.
 */
package app.balances.inject.module;

import app.balances.adapter.BalanceHistoryAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalancesRepositoryFactory implements Factory<BalanceHistoryAdapter> {
  public final BalancesModule module;

  public BalancesRepositoryFactory(BalancesModule module) {
    this.module = module;
  }

  @Override
  public BalanceHistoryAdapter get() {
    return proxyProvide(module);
  }

  public static BalancesRepositoryFactory create(BalancesModule module) {
    return new BalancesRepositoryFactory(module);
  }

  public static BalanceHistoryAdapter proxyProvide(BalancesModule instance) {
    return provide(instance);
  }

  public static BalanceHistoryAdapter provide(BalancesModule instance) {
    // A null return throws a NullPointerException with this message, so this path never hands out
    // null.
    return Preconditions.checkNotNull(instance.provideBalancesLocalSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
