package app.balances;

import app.balances.adapter.BalanceHistoryAdapter;
import app.balances.history.BalanceHistoryPresenter;
import com.quabevel.android.ui.balances.BalancesHistoryActivity;

public final class BalancesHistoryActivityInjector {
  /**
   * Sets the list adapter field; injectPresenter below sets the presenter. Neither setter checks for
   * null.
   */
  public static void injectAdapter(BalancesHistoryActivity instance, BalanceHistoryAdapter adapter) { instance.adapter = adapter; }
  public static void injectPresenter(BalancesHistoryActivity instance, BalanceHistoryPresenter presenter) { instance.presenter = presenter; }
}
