/*
 * Two static setters that assign a device ID string and a PaymentStatusPresenter straight into a
 * PayWithCreditCardActivity's fields, without checks, in any order.
 */
package app.buycoin.inject;

import i.k.a.f.b.g.d.status.PaymentStatusPresenter;
import com.quabevel.android.ui.buycoin.activity.PayWithCreditCardActivity;

public final class PayWithCreditCardActivityInjector {
  public static void injectDeviceId(PayWithCreditCardActivity instance, String deviceId) { instance.deviceId = deviceId; }
  public static void injectPresenter(PayWithCreditCardActivity instance, PaymentStatusPresenter presenter) { instance.presenter = presenter; }
}
