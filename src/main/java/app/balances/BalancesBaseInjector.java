package app.balances;

import app.balances.adapter.BalanceAdapter;
import i.k.a.f.balances.ui.BalancesPresenter;

public final class BalancesBaseInjector {
  /**
   * Stores the adapter in balancesAdapter; setRouter sets the presenter.
   */
  public static void setPresenter(BalancesFragment instance, BalanceAdapter s) { instance.balancesAdapter = s; }
  /**
   * Assigns the presenter field as given, with no null check.
   */
  public static void setRouter(BalancesFragment instance, BalancesPresenter s) { instance.presenter = s; }
}
