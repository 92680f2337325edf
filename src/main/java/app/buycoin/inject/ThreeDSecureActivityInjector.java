/*
 * One static setter that puts a PaymentStatusPresenter into a ThreeDSecureActivity's presenter
 * field as given.
 */
package app.buycoin.inject;

import i.k.a.f.b.g.d.status.PaymentStatusPresenter;
import com.quabevel.android.ui.buycoin.activity.ThreeDSecureActivity;

public final class ThreeDSecureActivityInjector {
  public static void injectPresenter(ThreeDSecureActivity instance, PaymentStatusPresenter presenter) { instance.presenter = presenter; }
}
