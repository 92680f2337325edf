/*
 * One static setter that stores a BalanceClosePresenter in a BalancesHistoryDetailActivity's
 * presenter field, unchecked.
 */
package app.balances;

import app.balances.history.BalanceClosePresenter;
import com.quabevel.android.ui.balances.BalancesHistoryDetailActivity;

public final class BalancesHistoryDetailActivityInjector {
  public static void injectPresenter(BalancesHistoryDetailActivity instance, BalanceClosePresenter presenter) { instance.presenter = presenter; }
}
