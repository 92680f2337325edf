package app.buycoin.inject;

import i.k.a.f.b.g.d.status.PaymentStatusPresenter;
import com.quabevel.android.ui.buycoin.activity.PayWithCreditCardActivity;

public final class PayWithCreditCardActivityInjector {
  /**
   * The string is stored in deviceId as given, with no null check.
   */
  public static void setCardToken(PayWithCreditCardActivity instance, String s) { instance.deviceId = s; }
  public static void setRouter(PayWithCreditCardActivity instance, PaymentStatusPresenter s) { instance.presenter = s; }
}
