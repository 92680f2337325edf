/*
 * One static setter that assigns a WithdrawFeePresenter to a WithdrawMoneyInputActivity's
 * presenter field as passed.
 */
package app.balances;

import app.balances.withdraw.WithdrawFeePresenter;
import com.quabevel.android.ui.balances.WithdrawMoneyInputActivity;

public final class WithdrawMoneyInputActivityInjector {
  public static void injectPresenter(WithdrawMoneyInputActivity instance, WithdrawFeePresenter presenter) { instance.presenter = presenter; }
}
