/*
 * One static setter that places a WithdrawPresenter in a WithdrawBankAccountDetailActivity's
 * presenter field, with no null check.
 */
package app.balances;

import app.balances.withdraw.WithdrawPresenter;
import com.quabevel.android.ui.balances.WithdrawBankAccountDetailActivity;

public final class WithdrawBankAccountDetailActivityInjector {
  public static void injectPresenter(WithdrawBankAccountDetailActivity instance, WithdrawPresenter presenter) { instance.presenter = presenter; }
}
