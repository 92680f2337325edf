/*
 * One static setter that puts a CheckoutPresenter into a CoinBuyActivity's presenter field,
 * unchecked.
 */
package app.buycoin.inject;

import app.buycoin.checkout.CheckoutPresenter;
import com.quabevel.android.ui.buycoin.activity.CoinBuyActivity;

public final class CoinBuyActivityInjector {
  public static void injectPresenter(CoinBuyActivity instance, CheckoutPresenter presenter) { instance.presenter = presenter; }
}
