/*
 * Static setters that fill a PayWithBalanceActivity's balances adapter, device ID string and
 * SubmitPaymentPresenter by direct field assignment. None of them checks its argument, so a null
 * value is stored as given, and the setters do not depend on each other's order.
 */
package app.buycoin.inject;

import app.payment.list.PaymentBalanceAdapter;
import i.k.a.f.b.g.d.submit.SubmitPaymentPresenter;
import com.quabevel.android.ui.buycoin.activity.PayWithBalanceActivity;

public final class PayWithBalanceActivityInjector {
  public static void injectBalancesAdapter(PayWithBalanceActivity instance, PaymentBalanceAdapter balancesAdapter) { instance.balancesAdapter = balancesAdapter; }
  /**
   * The string lands in deviceId. injectBalancesAdapter fills balancesAdapter and
   * injectPresenter fills the presenter.
   */
  public static void injectDeviceId(PayWithBalanceActivity instance, String deviceId) { instance.deviceId = deviceId; }
  public static void injectPresenter(PayWithBalanceActivity instance, SubmitPaymentPresenter presenter) { instance.presenter = presenter; }
}
