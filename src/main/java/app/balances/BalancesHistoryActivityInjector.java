package app.balances;

import app.balances.adapter.BalanceHistoryAdapter;
import app.balances.history.BalanceHistoryPresenter;
import com.quabevel.android.ui.balances.BalancesHistoryActivity;

public final class BalancesHistoryActivityInjector {
  /**
   * Sets the list adapter field; setRouter below sets the presenter. Neither setter checks for
   * null.
   */
  public static void setPresenter(BalancesHistoryActivity instance, BalanceHistoryAdapter s) { instance.adapter = s; }
  public static void setRouter(BalancesHistoryActivity instance, BalanceHistoryPresenter s) { instance.presenter = s; }
}
