package app.buycoin.inject;

import app.payment.list.PaymentBalanceAdapter;
import i.k.a.f.b.g.d.submit.SubmitPaymentPresenter;
import com.quabevel.android.ui.buycoin.activity.PayWithBalanceActivity;

public final class PayWithBalanceActivityInjector {
  public static void setInteractor(PayWithBalanceActivity instance, PaymentBalanceAdapter s) { instance.balancesAdapter = s; }
  /**
   * The string lands in deviceId. setInteractor fills balancesAdapter and setRouter fills the
   * presenter.
   */
  public static void setCurrency(PayWithBalanceActivity instance, String s) { instance.deviceId = s; }
  public static void setRouter(PayWithBalanceActivity instance, SubmitPaymentPresenter s) { instance.presenter = s; }
}
