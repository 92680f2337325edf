/*
 * Static setters that write an adapter and a presenter straight into a BalancesFragment's fields,
 * without checking arguments; the caller chooses the call order.
 */
package app.balances;

import app.balances.adapter.BalanceAdapter;
import i.k.a.f.balances.ui.BalancesPresenter;

public final class BalancesBaseInjector {
  /**
   * Stores the adapter in balancesAdapter; injectPresenter sets the presenter.
   */
  public static void injectBalancesAdapter(BalancesFragment instance, BalanceAdapter balancesAdapter) { instance.balancesAdapter = balancesAdapter; }
  public static void injectPresenter(BalancesFragment instance, BalancesPresenter presenter) { instance.presenter = presenter; }
}
