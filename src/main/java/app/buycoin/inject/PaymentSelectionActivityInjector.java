/*
 * One static setter that stores an OrderInfoPresenter in a PaymentSelectionActivity's presenter
 * field as passed, with no null check.
 */
package app.buycoin.inject;

import app.buycoin.payment.OrderInfoPresenter;
import com.quabevel.android.ui.buycoin.activity.PaymentSelectionActivity;

public final class PaymentSelectionActivityInjector {
  public static void injectPresenter(PaymentSelectionActivity instance, OrderInfoPresenter presenter) { instance.presenter = presenter; }
}
