package app.buycoin.inject;

import app.payment.list.PaymentMethodAdapter;
import app.buycoin.payment.PaymentPresenter;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;

public final class PaymentMethodsActivityInjector {
  /**
   * Stores the adapter in the adapter field; setRouter sets the presenter.
   */
  public static void setPresenter(PaymentMethodsActivity instance, PaymentMethodAdapter s) { instance.paymentMethodsAdapter = s; }
  public static void setRouter(PaymentMethodsActivity instance, PaymentPresenter s) { instance.presenter = s; }
}
