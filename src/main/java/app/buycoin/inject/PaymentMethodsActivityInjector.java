/*
 * Static setters that write a PaymentMethodAdapter and a PaymentPresenter into a
 * PaymentMethodsActivity's fields. Neither checks for null, and they do not depend on each other's
 * order.
 */
package app.buycoin.inject;

import app.payment.list.PaymentMethodAdapter;
import app.buycoin.payment.PaymentPresenter;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;

public final class PaymentMethodsActivityInjector {
  /**
   * Stores the adapter in the adapter field; injectPresenter sets the presenter.
   */
  public static void injectPaymentMethodsAdapter(PaymentMethodsActivity instance, PaymentMethodAdapter paymentMethodsAdapter) { instance.paymentMethodsAdapter = paymentMethodsAdapter; }
  public static void injectPresenter(PaymentMethodsActivity instance, PaymentPresenter presenter) { instance.presenter = presenter; }
}
