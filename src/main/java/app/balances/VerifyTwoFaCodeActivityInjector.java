/*
 * One static setter that puts a CreateWithdrawPresenter in a VerifyTwoFaCodeActivity's presenter
 * field as given.
 */
package app.balances;

import i.k.a.f.balances.ui.CreateWithdrawPresenter;
import com.quabevel.android.ui.balances.VerifyTwoFaCodeActivity;

public final class VerifyTwoFaCodeActivityInjector {
  public static void injectPresenter(VerifyTwoFaCodeActivity instance, CreateWithdrawPresenter presenter) { instance.presenter = presenter; }
}
